/*
 * Routes a click on a playlist track's menu button to the adapter, which opens the popup anchored
 * on that button.
 */
package stream.freemusicplayer.free.adapters;

import android.view.View;

class PlaylistTrackMenuClickListener implements View.OnClickListener {
    final PlaylistTrackAdapter adapter;

    PlaylistTrackMenuClickListener(PlaylistTrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showMenu(view);
    }
}
