/*
 * Opens ActivityPlayer from ActivityMain's small player bar with slide-up animations;
 * overridePendingTransition is called right after startActivity so that it applies to this
 * transition.
 */
package stream.freemusicplayer.free;

import android.content.Intent;
import android.view.View;

class OpenPlayerBarClickListener implements View.OnClickListener {
    final ActivityMain activity;

    OpenPlayerBarClickListener(ActivityMain activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent smallPlayerIntent = new Intent(activity, ActivityPlayer.class);
        activity.startActivity(smallPlayerIntent);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

}
