/*
 * Sends a click on a track row's menu button to the adapter, which opens the popup anchored on
 * that button.
 */
package stream.freemusicplayer.free.adapters;

import android.view.View;

class TrackMenuClickListener implements View.OnClickListener {
    final TrackAdapter adapter;

    TrackMenuClickListener(TrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showMenu(view);
    }
}
