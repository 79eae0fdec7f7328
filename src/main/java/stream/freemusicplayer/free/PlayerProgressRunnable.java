/*
 * While ServicePlayer.playing is true, refreshes ActivityPlayer's seek bar and time labels from
 * the player: the buffer percent becomes the secondary progress, duration and position are
 * formatted by MediaUtils, and their ratio becomes the main progress.
 */
package stream.freemusicplayer.free;

import stream.freemusicplayer.free.parser.MediaUtils;
import stream.freemusicplayer.free.services.ServicePlayer;

class PlayerProgressRunnable implements Runnable {
    final ActivityPlayer activity;

    PlayerProgressRunnable(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ServicePlayer.playing) {
            activity.seekBar.setSecondaryProgress(activity.player.getBufferPercent());

            long duration = activity.player.getDuration();
            long currentPosition = activity.player.getCurrentPosition();

            activity.endTimeView.setText("" + MediaUtils.formatDuration(duration));
            activity.timeCurrentView.setText("" + MediaUtils.formatDuration(currentPosition));

            int progress = MediaUtils.computeProgressPercent(currentPosition, duration);
            activity.seekBar.setProgress(progress);

            // Reposts itself every 100 ms; once playing is false the chain ends and must be posted
            // again to restart.
            activity.handler.postDelayed(this, 100);
        }
    }
}
