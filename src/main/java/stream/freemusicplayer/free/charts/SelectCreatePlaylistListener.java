/*
 * Opens a new CreatePlaylistDialog with tag "dialog" from the neutral button. The select dialog
 * closes on this click, so its list is reloaded only when it is opened again.
 */
package stream.freemusicplayer.free.charts;

import android.content.DialogInterface;

class SelectCreatePlaylistListener implements DialogInterface.OnClickListener {
    final PlaylistSelectDialog fragment;

    SelectCreatePlaylistListener(PlaylistSelectDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CreatePlaylistDialog dialog_ = CreatePlaylistDialog.newInstance();
        dialog_.show(fragment.getActivity().getFragmentManager(), "dialog");
    }
}
