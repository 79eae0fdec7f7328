/*
 * Starts playback when a row of the stream list is tapped, passing MediaUtils.startPlayer the
 * activity's whole tracks list with the tapped position as the start index.
 */
package stream.freemusicplayer.free;

import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.parser.MediaUtils;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityListStream activity;

    ListItemClickListener(ActivityListStream activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaUtils.startPlayer(activity, activity.tracks, position);
    }

}
