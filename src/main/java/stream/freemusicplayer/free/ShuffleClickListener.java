/*
 * Flips shuffle mode on ActivityPlayer: shuffleEnabled, which the next and previous listeners read
 * to choose a random index, and the player's shuffle setting get the same value, and the icon is
 * switched.
 */
package stream.freemusicplayer.free;

import android.view.View;

class ShuffleClickListener implements View.OnClickListener {
    final ActivityPlayer activity;

    ShuffleClickListener(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.shuffleEnabled) {
            activity.shuffleEnabled = true;
            activity.player.setShuffle(true);
            activity.shuffleButton.setImageResource(R.drawable.ic_shuffe_gr);
        } else {
            activity.shuffleEnabled = false;
            activity.player.setShuffle(false);
            activity.shuffleButton.setImageResource(R.drawable.ic_shuffe);
        }
    }
}
