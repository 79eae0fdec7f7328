/*
 * Passes a click on a playlist row's menu button to the adapter, which opens the rename and remove
 * popup anchored on that button.
 */
package stream.freemusicplayer.free.adapters;

import android.view.View;

class PlaylistMenuClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;

    PlaylistMenuClickListener(PlaylistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showMenu(view);
    }
}
