/*
 * Stops playback by broadcasting ACTION_CLOSE instead of calling the player, so a registered
 * receiver such as PlaybackReceiver does the pausing and hiding.
 */
package stream.freemusicplayer.free;

import android.content.Intent;
import android.view.View;

import stream.freemusicplayer.free.services.ServicePlayer;

class StopClickListener implements View.OnClickListener {

    final ActivityMain activity;

    StopClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentClose = new Intent(ServicePlayer.ACTION_CLOSE);
        activity.sendBroadcast(intentClose);
    }

}
