/*
 * Carries out the general track popup: play from the row's position within the adapter's list,
 * save a favorite copy, offer the track to a playlist through a selection dialog, or share its
 * permalink. The track is read from the menu button's tag, set when the row was bound.
 */
package stream.freemusicplayer.free.adapters;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.charts.PlaylistSelectDialog;
import stream.freemusicplayer.free.models.Track;

class TrackMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final TrackAdapter adapter;
    final View view;

    TrackMenuItemListener(TrackAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        Track tag = (Track) view.getTag();

        switch (itemId) {
            case R.id.item_play:
                // indexOf matches by equals; the player receives the whole list and the row's
                // index, or -1 if the track is absent.
                stream.freemusicplayer.free.parser.MediaUtils.setPlayList(adapter.context, adapter.tracks, adapter.tracks.indexOf(tag));
                break;
            case R.id.item_to_favoriest:
                // Only storage changes; the heart drawable updates on the row's next bind.
                stream.freemusicplayer.free.parser.MediaUtils.saveTrackCopy(adapter.context, tag);
                break;
            case R.id.item_to_playlist:
                // Add track to playlist
                FragmentManager fm = ((Activity) adapter.context).getFragmentManager();
                // The cast above requires an Activity context. The dialog reads the track from the
                // "item" argument.
                PlaylistSelectDialog dialog = PlaylistSelectDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", tag);
                dialog.setArguments(bundle);
                dialog.show(fm, "dialog");
                break;
            case R.id.item_share:
                stream.freemusicplayer.free.parser.MediaUtils.shareText(adapter.getContext(), tag.getPermalinkUrl());
                break;
        }
        // Returning true consumes the click for every item id.
        return true;
    }
}
