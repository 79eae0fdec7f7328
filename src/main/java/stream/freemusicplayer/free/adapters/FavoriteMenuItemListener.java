/*
 * Carries out the choices in a favorites row's popup menu: play the track within the whole
 * favorites list, offer it to a playlist through a selection dialog, or share its permalink as
 * text. The track comes from the tag that the adapter set on the menu button, so the view passed
 * in must be that button.
 */
package stream.freemusicplayer.free.adapters;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.charts.PlaylistSelectDialog;
import stream.freemusicplayer.free.models.Track;

class FavoriteMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final FavoriteTrackAdapter adapter;
    final View view;

    FavoriteMenuItemListener(FavoriteTrackAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The adapter tags the menu button with its row's Track before any popup can open.
        Track track = (Track) view.getTag();

        switch (itemId) {
            // indexOf compares by equals, so a track that is no longer in adapter.tracks gives -1
            // as the start index.
            case R.id.item_play:
                // Play Current track
                stream.freemusicplayer.free.parser.MediaUtils.setPlayList(adapter.context, adapter.tracks, adapter.tracks.indexOf(track));
                break;

            case R.id.item_to_playlist:
                // Add track to playlist
                FragmentManager fm = ((Activity) adapter.context).getFragmentManager();
                // The cast above needs adapter.context to be an Activity, which the adapter's
                // constructor already requires. The dialog reads the track back from its "item"
                // argument.
                PlaylistSelectDialog dialog = PlaylistSelectDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", track);
                dialog.setArguments(bundle);
                dialog.show(fm, "dialog");
                break;
            case R.id.item_share:
                stream.freemusicplayer.free.parser.MediaUtils.shareText(adapter.getContext(), track.getPermalinkUrl());
                break;
        }
        // Returning true marks the click as consumed for every id, including ones this switch
        // ignores.
        return true;
    }
}
