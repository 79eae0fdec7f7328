/*
 * Starts playback of the search results from the tapped row by passing the fragment's tracks and
 * the click position to MediaUtils.setPlayList.
 */
package stream.freemusicplayer.free.charts;

import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.parser.MediaUtils;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MediaUtils.setPlayList(fragment.getContext(), fragment.tracks, position);
    }
}
