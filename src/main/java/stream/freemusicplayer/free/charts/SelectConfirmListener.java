/*
 * Links the dialog's track to each ticked playlist and then closes the dialog.
 */
package stream.freemusicplayer.free.charts;

import android.view.View;

import stream.freemusicplayer.free.models.PlayList;
import stream.freemusicplayer.free.models.TrackInPlaylist;

class SelectConfirmListener implements View.OnClickListener {
    final PlaylistSelectDialog fragment;

    SelectConfirmListener(PlaylistSelectDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With nothing ticked, the click is ignored and the dialog stays open.
        if (!fragment.selectedPlaylists.isEmpty()) {
            // For each playlist, a TrackInPlaylist copy of the track with that playlist's id is
            // saved, then the playlist's thumbnail is set to the track's and saved. Two ticked
            // playlists give two new rows.
            for (int i = 0; i < fragment.selectedPlaylists.size(); i++) {
                TrackInPlaylist trackInPlaylist = new TrackInPlaylist();
                trackInPlaylist.copyObject(fragment.track);
                trackInPlaylist.setPlaylistId(((PlayList) fragment.selectedPlaylists.get(i)).getId());
                trackInPlaylist.save();
                ((PlayList) fragment.selectedPlaylists.get(i)).setPlaylistThumb(fragment.track.getThumb());
                ((PlayList) fragment.selectedPlaylists.get(i)).save();
            }
            fragment.dismiss();
        }
    }
}
