package stream.freemusicplayer.free.charts;

import android.view.View;

import com.d.b_2;

import stream.freemusicplayer.free.models.PlayList;

class CreatePlaylistButtonListener implements View.OnClickListener {
    final CreatePlaylistDialog parent;

    CreatePlaylistButtonListener(CreatePlaylistDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // An empty name saves nothing and leaves the dialog open.
        if (parent.input.getText().length() != 0) {
            b_2.a(parent.getActivity());
            PlayList pl = new PlayList();
            pl.setName(parent.input.getText().toString());
            // Saves only to storage; any list already on screen is not updated here.
            pl.save();
            b_2.b();
            parent.dismiss();
        }
    }
}
