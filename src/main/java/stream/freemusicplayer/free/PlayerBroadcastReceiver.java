/*
 * Refreshes ActivityPlayer when player broadcasts arrive. Each of the six ServicePlayer actions
 * checked calls updateUi. Pause also switches the play button to the play icon, and play switches
 * it to the stop icon.
 */
package stream.freemusicplayer.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import stream.freemusicplayer.free.services.ServicePlayer;

class PlayerBroadcastReceiver extends BroadcastReceiver {
    final ActivityPlayer activity;
    PlayerBroadcastReceiver(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
	    Log.i("ACTION", action);
        // The checks are independent ifs, so an action matching none of the constants is ignored.
        if (action.equals(ServicePlayer.ACTION_PAUSE)) {
            activity.playButton.setImageResource(R.drawable.ic_play);
		    activity.updateUi();
        }
        if (action.equals(ServicePlayer.ACTION_PLAY)) {
            activity.playButton.setImageResource(R.drawable.ic_stop);
		    activity.updateUi();
        }
        if (action.equals(ServicePlayer.ACTION_NEXT)) {
            Log.d("NEXT", "CHEGOU");
			activity.updateUi();
        }
        if (action.equals(ServicePlayer.ACTION_PREV)) {
			activity.updateUi();
        }
        if (action.equals(ServicePlayer.ACTION_UPSMALL)) {
            activity.updateUi();
        }
        if (action.equals(ServicePlayer.ACTION_UPFAVO)) {
		    activity.updateUi();
        }
    }
}
