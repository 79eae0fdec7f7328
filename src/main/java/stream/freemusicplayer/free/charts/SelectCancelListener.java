/*
 * Does nothing on Cancel; AlertDialog dismisses the select dialog after any button set through its
 * builder is clicked.
 */
package stream.freemusicplayer.free.charts;

import android.content.DialogInterface;

class SelectCancelListener implements DialogInterface.OnClickListener {
    final PlaylistSelectDialog fragment;

    SelectCancelListener(PlaylistSelectDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
