/*
 * Applies a playlist rename confirmed in the dialog. The new name is written to the stored row
 * inside a Sugar ORM init and terminate pair, then copied onto the matching entry of the adapter's
 * list, and the list is refreshed.
 */
package stream.freemusicplayer.free.adapters;

import android.content.DialogInterface;
import android.widget.EditText;

import com.orm.SugarContext;

import stream.freemusicplayer.free.models.PlayList;

class RenameClickListener implements DialogInterface.OnClickListener {
    final PlaylistMenuItemListener parent;
    final EditText txtName;
    final PlayList p;

    RenameClickListener(PlaylistMenuItemListener playlistMenuItemListener, EditText txtName, PlayList p) {
        this.parent = playlistMenuItemListener;
        this.txtName = txtName;
        this.p = p;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The text is saved as typed, so an empty field gives an empty name.
        String name = txtName.getText().toString();
        SugarContext.init(parent.adapter.getContext());
        PlayList playlist = PlayList.findById(PlayList.class, p.getId());
        playlist.setName(name);
        playlist.save();
        SugarContext.terminate();
        // p must still be in the adapter's list; otherwise indexOf returns -1 and get throws.
        PlayList p1 = (PlayList) parent.adapter.playlists.get(parent.adapter.playlists.indexOf(p));
        p1.setName(name);
        parent.adapter.notifyDataSetChanged();
    }
}
