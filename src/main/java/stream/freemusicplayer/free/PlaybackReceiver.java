/*
 * Keeps ActivityMain in step with playback broadcasts by comparing the action against
 * ServicePlayer's constants and ActivityMain.favoriteUpdateAction; most matches redraw the UI
 * through refreshPlayerUi. Pause and play also set the play button icon first. Close pauses the
 * bound player, cancels its notification and hides the small player bar.
 */
package stream.freemusicplayer.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import stream.freemusicplayer.free.services.ServicePlayer;

class PlaybackReceiver extends BroadcastReceiver {
    final ActivityMain activity;

    PlaybackReceiver(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("ACTION", action);
        if (action.equals(ServicePlayer.ACTION_PAUSE)) {
            ActivityMain.playButton.setImageResource(R.drawable.ic_play);
            activity.refreshPlayerUi();
        }
        if (action.equals(ServicePlayer.ACTION_PLAY)) {
            ActivityMain.playButton.setImageResource(R.drawable.ic_stop);
            activity.refreshPlayerUi();
        }

        // Close uses ActivityMain.player directly, so the service must be bound; the small player
        // is hidden only while it is visible.
        if (action.equals(ServicePlayer.ACTION_CLOSE)) {
            ActivityMain.player.pause();// ISSO SERIA O PAUSE()
            ActivityMain.player.cancelNotification();
            if (activity.smallPlayer.getVisibility() == View.VISIBLE) {
                activity.smallPlayer.setVisibility(View.GONE);
            }
        }

        if (action.equals(ServicePlayer.ACTION_UPSMALL)) {
            Log.d("UPSMALL", "ACAO");
            activity.refreshPlayerUi();
        }

        if (action.equals(ActivityMain.favoriteUpdateAction)) {
            Log.d("UPFAVO", "ACAO");
            activity.refreshPlayerUi();
        }
        if (action.equals(ServicePlayer.ACTION_NEXT)) {
            activity.refreshPlayerUi();
        }
        if (action.equals(ServicePlayer.ACTION_PREV)) {
            activity.refreshPlayerUi();
        }
    }
}
