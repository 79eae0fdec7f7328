/*
 * Opens a dialog with one text field for naming a new playlist. OK hands that field to
 * CreatePlaylistListener, which saves the row and updates the fragment's list. Cancel goes to
 * CancelDialogListener.
 */
package stream.freemusicplayer.free.charts;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import stream.freemusicplayer.free.R;

class AddPlaylistClickListener implements View.OnClickListener {
    final PlaylistsFragment fragment;

    AddPlaylistClickListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new EditText is made on each click, so every dialog starts with an empty name.
        final EditText input = new EditText(fragment.getContext());
        new AlertDialog.Builder(fragment.getContext(), R.style.MyAlertDialogStyle)
                .setTitle(fragment.getString(R.string.create_playlist))
                .setView(input)
                .setPositiveButton(fragment.getString(R.string.ok), new CreatePlaylistListener(this, input))
                .setNegativeButton(fragment.getString(R.string.cancel), new CancelDialogListener(this))
                .show();
    }
}
