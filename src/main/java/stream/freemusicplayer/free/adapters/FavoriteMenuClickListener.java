/*
 * Forwards a click on a favorites row's menu button to the adapter, which opens a popup anchored
 * on that same button.
 */
package stream.freemusicplayer.free.adapters;

import android.view.View;

class FavoriteMenuClickListener implements View.OnClickListener {
    final FavoriteTrackAdapter adapter;

    FavoriteMenuClickListener(FavoriteTrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showMenu(view);
    }
}
