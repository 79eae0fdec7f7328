/*
 * Handles Cancel in the new playlist dialog by doing nothing; AlertDialog dismisses itself after
 * any button set through its builder is clicked.
 */
package stream.freemusicplayer.free.charts;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AddPlaylistClickListener parent;

    CancelDialogListener(AddPlaylistClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
