/*
 * Saves a playlist named from the parent dialog's input field and then dismisses that dialog, with
 * SugarContext opened before the save and terminated after it.
 */
package stream.freemusicplayer.free.charts;

import android.view.View;

import com.orm.SugarContext;

import stream.freemusicplayer.free.models.PlayList;

class CreatePlaylistButtonListener implements View.OnClickListener {
    final CreatePlaylistDialog parent;

    CreatePlaylistButtonListener(CreatePlaylistDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Empty input does nothing and leaves the dialog open, so this path never saves a playlist
        // with an empty name.
        if (parent.input.getText().length() != 0) {
            SugarContext.init(parent.getActivity());
            PlayList pl = new PlayList();
            pl.setName(parent.input.getText().toString());
            pl.save();
            SugarContext.terminate();
            parent.dismiss();
        }
    }
}
