/*
 * Hands the search results and the tapped position to MediaUtils.setPlayList.
 */
package stream.freemusicplayer.free;

import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.parser.MediaUtils;

class SearchItemTapListener implements AdapterView.OnItemClickListener {
    final ActivitySearch activity;

    SearchItemTapListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaUtils.setPlayList(activity, activity.tracks, position);
    }
}
