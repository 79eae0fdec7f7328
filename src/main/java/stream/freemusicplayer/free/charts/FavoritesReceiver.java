package stream.freemusicplayer.free.charts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the favourites tab when a favourite is saved or removed anywhere in the app.
 */
class FavoritesReceiver extends BroadcastReceiver {
    final FavoritesFragment fragment;

    FavoritesReceiver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.reloadFavorites();
    }
}
