/*
 * Flips repeat mode on ActivityPlayer: the activity's repeatEnabled flag and the player's repeat
 * setting get the same new value, and the button shows ic_repeat_gr when on and ic_repeat when
 * off.
 */
package stream.freemusicplayer.free;

import android.view.View;

class RepeatClickListener implements View.OnClickListener {
    final ActivityPlayer activity;

    RepeatClickListener(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.repeatEnabled) {
            activity.repeatEnabled = true;
            activity.player.setRepeat(true);
            activity.repeatButton.setImageResource(R.drawable.ic_repeat_gr);
        } else {
            activity.repeatEnabled = false;
            activity.player.setRepeat(false);
            activity.repeatButton.setImageResource(R.drawable.ic_repeat);
        }
    }
}
