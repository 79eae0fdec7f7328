/*
 * Does nothing when its dialog button is pressed, so the button only closes the dialog, as
 * AlertDialog buttons do by default; the parent listener is kept but never read here.
 */
package stream.freemusicplayer.free.adapters;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PlaylistMenuItemListener parent;

    CancelClickListener(PlaylistMenuItemListener playlistMenuItemListener) {
        this.parent = playlistMenuItemListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
