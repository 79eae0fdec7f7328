/*
 * Toggles whether the player's current track is stored as a favorite. If MediaUtils finds it, it
 * is deleted and the plain heart shown; otherwise saveTrackCopy is called and the pink heart
 * shown.
 */
package stream.freemusicplayer.free;

import android.view.View;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

class PlayerFavoriteClickListener implements View.OnClickListener {
    final ActivityPlayer activity;

    PlayerFavoriteClickListener(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored state is checked on every click, so the icon follows the database rather than the
        // icon shown before.
        if(MediaUtils.trackExists(activity, (Track) activity.playlist.get(activity.currentIndex))) {
            activity.favoriteButton.setImageResource(R.drawable.ic_heart);
            MediaUtils.deleteTrack(activity, (Track) activity.playlist.get(activity.currentIndex));
        } else {
            activity.favoriteButton.setImageResource(R.drawable.ic_heart_pk);
            MediaUtils.saveTrackCopy(activity, (Track) activity.playlist.get(activity.currentIndex));
        }
    }
}
