/*
 * Toggles playback from ActivityMain's play button through the static ActivityMain.player and
 * playButton, so the service must already be bound; the button shows ic_stop when playing or set
 * to auto-play, and ic_play otherwise.
 */
package stream.freemusicplayer.free;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

    final ActivityMain activity;

    PlayPauseClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ActivityMain.player.isLoading()) {
            if (ActivityMain.player.isPlaying()) {
                ActivityMain.player.pause();
                ActivityMain.playButton.setImageResource(R.drawable.ic_play);
            } else {
                ActivityMain.player.resume();
                ActivityMain.playButton.setImageResource(R.drawable.ic_stop);
            }
        } else {
            // While loading, the autoPlay flag is flipped instead of calling pause or resume.
            if (ActivityMain.player.isAutoPlay()) {
                ActivityMain.player.setAutoPlay(false);
                ActivityMain.playButton.setImageResource(R.drawable.ic_play);
            } else {
                ActivityMain.player.setAutoPlay(true);
                ActivityMain.playButton.setImageResource(R.drawable.ic_stop);
            }
        }
    }

}
