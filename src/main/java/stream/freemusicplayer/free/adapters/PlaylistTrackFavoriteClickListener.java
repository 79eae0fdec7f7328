/*
 * Toggles the stored favorite copy of a track shown in a playlist: a saved track is deleted and an
 * unsaved one is stored, with the heart image and the track's flag following. The playlist's list
 * stays unchanged, so the row remains on screen.
 */
package stream.freemusicplayer.free.adapters;

import android.view.View;
import android.widget.ImageButton;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

class PlaylistTrackFavoriteClickListener implements View.OnClickListener {
    final PlaylistTrackAdapter adapter;

    PlaylistTrackFavoriteClickListener(PlaylistTrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Track track = (Track) view.getTag();
        ImageButton button = (ImageButton) view;

        if (Boolean.valueOf(track.isFavoriest())) {
            button.setImageResource(R.drawable.ic_heart_gr);
            track.setFavoriest(false);
            view.setTag(track);
            MediaUtils.deleteTrack(adapter.getContext(), track);
        } else {
            MediaUtils.saveTrackCopy(adapter.getContext(), track);
            button.setImageResource(R.drawable.ic_heart_pk);
            track.setFavoriest(true);
            view.setTag(track);
        }
    }
}
