/*
 * Carries out the popup entries for a track inside a playlist: play it in a new task from its
 * position, save a favorite copy, offer it to another playlist, share its permalink, or remove it
 * from the playlist. The item is read from the menu button's tag as a TrackInPlaylist.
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
import stream.freemusicplayer.free.models.TrackInPlaylist;

class PlaylistTrackMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final PlaylistTrackAdapter adapter;
    final View view;

    PlaylistTrackMenuItemListener(PlaylistTrackAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        TrackInPlaylist tag = (TrackInPlaylist) view.getTag();

        switch (itemId) {
            // indexOf gives the start position handed to the player, or -1 if the tagged object
            // equals no list entry.
            case R.id.item_play:
                // Play Current track
                stream.freemusicplayer.free.parser.MediaUtils.startPlayerNewTask(adapter.context, adapter.tracks, adapter.tracks.indexOf(tag));
                break;

            case R.id.item_to_favoriest:
                // The heart drawable is not changed here; the row picks up the saved state on its
                // next bind, which reads storage.
                stream.freemusicplayer.free.parser.MediaUtils.saveTrackCopy(adapter.context, tag);
                break;
            case R.id.item_to_playlist:
                // Add track to playlist
                FragmentManager fm = ((Activity) adapter.context).getFragmentManager();
                // The cast above needs an Activity context. The dialog gets the item under the
                // "item" key, so the object must be Serializable.
                PlaylistSelectDialog dialog = PlaylistSelectDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", tag);
                dialog.setArguments(bundle);
                dialog.show(fm, "dialog");
                break;
            case R.id.item_share:
                stream.freemusicplayer.free.parser.MediaUtils.shareText(adapter.getContext(), tag.getPermalinkUrl());
                break;
            case R.id.item_remove:
                // Remove From playlist
                stream.freemusicplayer.free.parser.MediaUtils.removeTrackFromPlaylist(adapter.context, tag);
                break;

        }
        // true marks the click as handled for every id.
        return true;
    }
}
