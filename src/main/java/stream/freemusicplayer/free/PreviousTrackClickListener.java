/*
 * Moves ActivityPlayer to the previous track: it deselects the current Track before currentIndex
 * changes, picks the new index, plays it through the activity's player and calls showCurrentTrack.
 */
package stream.freemusicplayer.free;

import android.view.View;

import java.util.Random;

import stream.freemusicplayer.free.models.Track;

class PreviousTrackClickListener implements View.OnClickListener {

    final ActivityPlayer activity;

    PreviousTrackClickListener(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((Track) activity.playlist.get(activity.currentIndex)).setSelected(false);
        if (!activity.shuffleEnabled) {
            // In order mode index 0 wraps to the end, so with 5 tracks index 0 becomes 4.
            if (activity.currentIndex == 0) {
                activity.currentIndex = activity.playlist.size() - 1;
            } else {
                activity.currentIndex--;
            }
        } else {
            Random r = new Random();
            // Shuffle ignores direction and picks any index in [0, size).
            activity.currentIndex = r.nextInt(activity.playlist.size());
        }
        activity.player.play(activity.currentIndex, activity.playlist);
        activity.showCurrentTrack();
    }

}
