/*
 * Makes a button act like the back key on ActivityPlayer by calling its onBackPressed.
 */
package stream.freemusicplayer.free;

import android.view.View;

class PlayerBackClickListener implements View.OnClickListener {
    final ActivityPlayer activity;

    PlayerBackClickListener(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
