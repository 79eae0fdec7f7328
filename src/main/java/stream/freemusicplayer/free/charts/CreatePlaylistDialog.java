package stream.freemusicplayer.free.charts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;

import stream.freemusicplayer.free.R;

/**
 * Asks for the name of a new playlist. OK goes through CreatePlaylistButtonListener, which keeps
 * the dialog open while the name is empty.
 */
public class CreatePlaylistDialog extends DialogFragment {
    EditText input;

    public static final CreatePlaylistDialog newInstance() {
        return new CreatePlaylistDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        input = new EditText(getActivity());
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle)
                .setTitle(R.string.create_playlist)
                .setView(input)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
                .create();
        // As in PlaylistSelectDialog: the button exists once shown, and a View listener on it
        // stops the automatic dismiss.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CreatePlaylistButtonListener(this));
        return dialog;
    }
}
