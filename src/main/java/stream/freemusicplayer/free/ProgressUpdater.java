/*
 * While ServicePlayer.playing is true, updates ActivityMain's static seek bar and its elapsed and
 * total time labels from ActivityMain.player. It also switches the small player between a loading
 * state and a controls state. Progress is the MediaUtils percentage of position over duration.
 */
package stream.freemusicplayer.free;

import android.view.View;

import stream.freemusicplayer.free.parser.MediaUtils;
import stream.freemusicplayer.free.services.ServicePlayer;

class ProgressUpdater implements Runnable {
    final ActivityMain activity;

    ProgressUpdater(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ServicePlayer.playing) {
            ActivityMain.seekBar.setSecondaryProgress(ActivityMain.player.getBufferPercent());

            long duration = ActivityMain.player.getDuration();
            long currentPosition = ActivityMain.player.getCurrentPosition();

            ActivityMain.endTimeView.setText(new StringBuilder().append("").append(MediaUtils.formatDuration(duration)).toString());
            ActivityMain.timeCurrentView.setText(new StringBuilder().append("").append(MediaUtils.formatDuration(currentPosition)).toString());

            int progress = MediaUtils.computeProgressPercent(currentPosition, duration);
            ActivityMain.seekBar.setProgress(progress);

            // A position above 0 counts as audio having started, so the ad loading bar hides and
            // play, next and previous appear; at 0 the controls are GONE and cannot be pressed.
            if (currentPosition > 0) {
                ActivityMain.adLoadingBar.setVisibility(View.GONE);
                ActivityMain.playButton.setVisibility(View.VISIBLE);
                ActivityMain.nextButton.setVisibility(View.VISIBLE);
                ActivityMain.prevButton.setVisibility(View.VISIBLE);
            } else {
                ActivityMain.adLoadingBar.setVisibility(View.VISIBLE);
                ActivityMain.playButton.setVisibility(View.GONE);
                ActivityMain.nextButton.setVisibility(View.GONE);
                ActivityMain.prevButton.setVisibility(View.GONE);
            }

            // Reposts every 100 ms through the activity's handler; the chain ends once playing
            // turns false.
            activity.handler.postDelayed(this, 100);
        }
    }
}
