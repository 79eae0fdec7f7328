/*
 * Toggles whether the track at the activity's currentIndex is kept as a favorite: MediaUtils
 * reports whether a stored copy exists, and the copy is then deleted or saved.
 */
package stream.freemusicplayer.free;

import android.view.View;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

class FavoriteClickListener implements View.OnClickListener {
    final ActivityMain activity;

    FavoriteClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The icon shows the state after the click: a plain heart once the copy is deleted, and
        // ic_heart_pk once it is saved.
        if (MediaUtils.trackExists(activity, (Track) activity.playlist.get(activity.currentIndex))) {
            ActivityMain.favoriteButton.setImageResource(R.drawable.ic_heart);
            MediaUtils.deleteTrack(activity, (Track) activity.playlist.get(activity.currentIndex));
        } else {
            ActivityMain.favoriteButton.setImageResource(R.drawable.ic_heart_pk);
            MediaUtils.saveTrackCopy(activity, (Track) activity.playlist.get(activity.currentIndex));
        }
    }

}
