/*
 * Runs when OK is pressed in the dialog from AddPlaylistClickListener. It saves a PlayList named
 * by the text field, then appends it to the fragment's list and refreshes the adapter, so the row
 * shows without a reload.
 */
package stream.freemusicplayer.free.charts;

import android.content.DialogInterface;
import android.widget.EditText;

import com.orm.SugarContext;

import stream.freemusicplayer.free.models.PlayList;

class CreatePlaylistListener implements DialogInterface.OnClickListener {
    final AddPlaylistClickListener parent;
    final EditText input;

    CreatePlaylistListener(AddPlaylistClickListener parent, EditText input) {
        this.parent = parent;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // There is no length check here, unlike CreatePlaylistButtonListener, so an empty field
        // saves a playlist with an empty name.
        String value = input.getText().toString();
        SugarContext.init(parent.fragment.getActivity());
        PlayList pl = new PlayList();
        pl.setName(value);
        pl.save();
        SugarContext.terminate();
        parent.fragment.playlists.add(pl);
        // This works only while fragment.adapter still wraps fragment.playlists; both are replaced
        // together in setUserVisibleHint.
        parent.fragment.adapter.notifyDataSetChanged();
    }
}
