/*
 * Toggles a playlist row's check box on tap and keeps the PlayList checked flag and the dialog's
 * selectedPlaylists in step with it.
 */
package stream.freemusicplayer.free.charts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.PlayList;

class PlaylistSelectItemClickListener implements AdapterView.OnItemClickListener {
    final PlaylistSelectDialog fragment;

    PlaylistSelectItemClickListener(PlaylistSelectDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check box in the row, not the PlayList flag, decides which way the toggle goes.
        CheckBox cbox = (CheckBox) view.findViewById(R.id.cbox);
        if (cbox.isChecked()) {
            ((PlayList) fragment.playlists.get(position)).setChecked(false);
            // get returns Object from the raw list, so this calls remove(Object) and drops the
            // first equal element rather than removing by index.
            fragment.selectedPlaylists.remove(fragment.playlists.get(position));
            cbox.setChecked(false);
        } else {
            cbox.setChecked(true);
            ((PlayList) fragment.playlists.get(position)).setChecked(true);
            fragment.selectedPlaylists.add(fragment.playlists.get(position));
        }
    }
}
