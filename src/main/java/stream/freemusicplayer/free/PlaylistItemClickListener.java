/*
 * Starts the player at the tapped position. It uses the list given at construction, which holds
 * the same rows in the same order as the adapter, so position picks the track that was tapped.
 */
package stream.freemusicplayer.free;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import stream.freemusicplayer.free.parser.MediaUtils;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final ArrayList playlist;
    final ActivityTrackInPlaylist playlistActivity;
    PlaylistItemClickListener(ActivityTrackInPlaylist activity, ArrayList playlist) {
        this.playlistActivity = activity;
        this.playlist = playlist;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaUtils.startPlayer(playlistActivity, playlist, position);
    }
}
