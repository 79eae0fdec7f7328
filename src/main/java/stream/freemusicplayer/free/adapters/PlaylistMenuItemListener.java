/*
 * Carries out the rename and remove entries of a playlist row's popup, taking the playlist from
 * the anchor button's tag. Rename opens a dialog whose buttons are handled by RenameClickListener
 * and CancelClickListener. Remove deletes the playlist by id through MediaUtils and then updates
 * the adapter's list.
 */
package stream.freemusicplayer.free.adapters;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.PlayList;

class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final PlaylistAdapter adapter;
    final View view;

    PlaylistMenuItemListener(PlaylistAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        final PlayList p = (PlayList) view.getTag();
        switch (itemId) {
            case R.id.item_rename:
                // The field starts with the current name, so confirming without edits saves the
                // same name again.
                final EditText txtName = new EditText(adapter.getContext());
                txtName.setText(p.getName());
                new AlertDialog.Builder(adapter.getContext(), R.style.MyAlertDialogStyle)
                        .setTitle(adapter.getContext().getString(R.string.create_playlist))
                        .setView(txtName)
                        .setPositiveButton(adapter.getContext().getString(R.string.ok), new RenameClickListener(this, txtName, p))
                        .setNegativeButton(adapter.getContext().getString(R.string.cancel), new CancelClickListener(this))
                        .show();
                break;
            case R.id.item_remove:
                stream.freemusicplayer.free.parser.MediaUtils.deletePlaylist(adapter.getContext(), p.getId());
                // remove(Object) matches by equals; dropping the entry before notifying makes the
                // row disappear right away.
                adapter.playlists.remove(p);
                adapter.notifyDataSetChanged();
                break;
            default:
        }
        // true marks the click as handled for every item id, including ones with no case.
        return true;
    }
}
