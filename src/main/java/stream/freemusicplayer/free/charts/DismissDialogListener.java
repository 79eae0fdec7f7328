/*
 * A dialog button handler that holds a CreatePlaylistDialog and does nothing on click; AlertDialog
 * dismisses after such a button anyway.
 */
package stream.freemusicplayer.free.charts;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CreatePlaylistDialog parent;

    DismissDialogListener(CreatePlaylistDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
