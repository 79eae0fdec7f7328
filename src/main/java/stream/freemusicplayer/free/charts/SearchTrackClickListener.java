/*
 * Handles taps on results: starts playback from the tapped position through MediaUtils.setPlayList
 * and then marks that same Track in tracks as selected.
 */
package stream.freemusicplayer.free.charts;

import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.parser.MediaUtils;

class SearchTrackClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    SearchTrackClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MediaUtils.setPlayList(fragment.getContext(), fragment.tracks, position);
        fragment.tracks.get(position).setSelected(true);
    }
}
