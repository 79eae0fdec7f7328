/*
 * Opens ActivityCurrentList with the player's playlist as the "items" extra, sliding the new
 * screen in from the right.
 */
package stream.freemusicplayer.free;

import android.content.Intent;
import android.view.View;

class PlayerPlaylistClickListener implements View.OnClickListener {
    final ActivityPlayer activity;

    PlayerPlaylistClickListener(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent newIntent = new Intent(activity, ActivityCurrentList.class);
        newIntent.putExtra("items", activity.playlist);
        activity.startActivity(newIntent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
