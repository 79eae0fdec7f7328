/*
 * Opens the full ActivityPlayer screen from ActivityMain and replaces the default window
 * transition with the slide_in_up and slide_out_up animations.
 */
package stream.freemusicplayer.free;

import android.content.Intent;
import android.view.View;

class OpenPlayerClickListener implements View.OnClickListener {
    final ActivityMain activity;

    OpenPlayerClickListener(ActivityMain activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent playerIntent = new Intent(activity, ActivityPlayer.class);
        activity.startActivity(playerIntent);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
}
