/*
 * Moves ActivityPlayer to the next track: it deselects the current Track before currentIndex
 * changes, picks the new index, plays it through the activity's player and calls showCurrentTrack.
 */
package stream.freemusicplayer.free;

import android.view.View;

import java.util.Random;

import stream.freemusicplayer.free.models.Track;

class NextTrackClickListener implements View.OnClickListener {

    final ActivityPlayer activity;

    NextTrackClickListener(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((Track) activity.playlist.get(activity.currentIndex)).setSelected(false);
        // In order mode the last index wraps to 0, so with 5 tracks index 4 becomes 0.
        if (!activity.shuffleEnabled) {// mode
            // off
            if (activity.currentIndex == (activity.playlist.size() - 1)) {
                activity.currentIndex = 0;
            } else {
                activity.currentIndex++;
            }
        } else {
            Random r = new Random();
            // Shuffle picks uniformly from [0, size) and can repeat the current track.
            activity.currentIndex = r.nextInt(activity.playlist.size());
        }
        activity.player.play(activity.currentIndex, activity.playlist);
        activity.showCurrentTrack();
    }

}
