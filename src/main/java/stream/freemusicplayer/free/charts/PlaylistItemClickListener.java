/*
 * Opens ActivityTrackInPlaylist for the tapped playlist and passes its database id as a string
 * extra under "item".
 */
package stream.freemusicplayer.free.charts;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.ActivityTrackInPlaylist;
import stream.freemusicplayer.free.R;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final PlaylistsFragment fragment;

    PlaylistItemClickListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(fragment.getActivity(), ActivityTrackInPlaylist.class);
        // The id is turned into text, so a playlist with id 7 is sent as the string "7".
        StringBuilder sb = new StringBuilder();
        sb.append(fragment.playlists.get(position).getId());
        i.putExtra("item", sb.toString());

        // ActivityOptions.makeCustomAnimation exists from API 16 (Jelly Bean) on, so older devices
        // start the activity without the slide animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Bundle bundle = ActivityOptions.makeCustomAnimation(fragment.getActivity(), R.anim.slide_in_right,
                    R.anim.slide_out_right).toBundle();
            fragment.startActivity(i, bundle);
        } else {
            fragment.startActivity(i);
        }
    }
}
