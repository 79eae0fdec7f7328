/*
 * Starts the player from ActivityCurrentList with that activity's items list and the tapped row
 * position.
 */
package stream.freemusicplayer.free;

import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.parser.MediaUtils;

class CurrentListItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityCurrentList activity;

    CurrentListItemClickListener(ActivityCurrentList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaUtils.startPlayer(activity, activity.items, position);
    }
}
