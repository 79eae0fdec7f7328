/*
 * Toggles playback from ActivityPlayer's play button and keeps the icon and the album-art
 * animation in step: the stop icon with a running animation marks playing or auto-play, and the
 * play icon with a cleared animation marks paused.
 */
package stream.freemusicplayer.free;

import android.view.View;
import android.view.animation.Animation;

class PlayPauseAnimationClickListener implements View.OnClickListener {
    final ActivityPlayer player;
    final Animation animation;

    PlayPauseAnimationClickListener(ActivityPlayer player, Animation animation) {
        this.player = player;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        // While a track is loading, pause and resume are not called; the player's autoPlay flag is
        // flipped instead, and the icon and animation follow the new flag.
        if (!(player.player.isLoading())) {
            if (player.player.isPlaying()) {
                player.player.pause();
                player.playButton.setImageResource(R.drawable.ic_play);
                player.albumArtView.clearAnimation();
            } else {
                player.player.resume();
                player.playButton.setImageResource(R.drawable.ic_stop);
                player.albumArtView.startAnimation(animation);
            }
        } else {
            if (player.player.isAutoPlay()) {
                player.player.setAutoPlay(false);
                player.playButton.setImageResource(R.drawable.ic_play);
                player.albumArtView.clearAnimation();
            } else {
                player.player.setAutoPlay(true);
                player.playButton.setImageResource(R.drawable.ic_stop);
                player.albumArtView.startAnimation(animation);
            }
        }
    }
}
