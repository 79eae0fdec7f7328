/*
 * Connects ActivityMain to the player service: on connect, the binder's service is stored in the
 * static ActivityMain.player that the listeners and receivers use, and the UI is refreshed; on
 * disconnect the field is cleared to null.
 */
package stream.freemusicplayer.free;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import stream.freemusicplayer.free.services.PlayerBinder;
import stream.freemusicplayer.free.services.ServicePlayer;

class PlayerServiceConnection implements ServiceConnection {
    final ActivityMain activity;

    PlayerServiceConnection(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        // The cast requires the service to return a PlayerBinder when bound.
        ActivityMain.player = ((PlayerBinder) binder).getService();
        Log.d("audioplayer", "audioPlayerService.isPlaying: " + ServicePlayer.playing);
        activity.refreshPlayerUi();

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ActivityMain.player = null;
        Log.d("audioplayer", "audioPlayerService.isPlaying: " + ActivityMain.player);

    }
}
