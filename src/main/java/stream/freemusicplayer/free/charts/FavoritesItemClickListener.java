/*
 * Starts playback of the favorites from the tapped row by passing the fragment's current tracks
 * and the click position to MediaUtils.setPlayList.
 */
package stream.freemusicplayer.free.charts;

import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.parser.MediaUtils;

class FavoritesItemClickListener implements AdapterView.OnItemClickListener {
    final FavoritesFragment fragment;

    FavoritesItemClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MediaUtils.setPlayList(fragment.getContext(), fragment.tracks, position);
    }
}
