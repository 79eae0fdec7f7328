/*
 * Toggles a favorites row's heart button. A saved track is deleted from storage and dropped from
 * the list, and an unsaved one is stored as a copy. The track's favorite flag, which the adapter
 * sets from storage on each bind, decides the branch.
 */
package stream.freemusicplayer.free.adapters;

import android.view.View;
import android.widget.ImageButton;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

class FavoriteToggleClickListener implements View.OnClickListener {
    final FavoriteTrackAdapter adapter;

    FavoriteToggleClickListener(FavoriteTrackAdapter adapter) {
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
            // Removing the track from the list the adapter shows and then notifying makes the row
            // vanish from the favorites screen at once.
            adapter.tracks.remove(track);
            adapter.notifyDataSetChanged();
        } else {
            MediaUtils.saveTrackCopy(adapter.getContext(), track);
            button.setImageResource(R.drawable.ic_heart_pk);
            track.setFavoriest(true);
            view.setTag(track);
        }
    }
}
