/*
 * Hands the bound ServicePlayer to ActivityPlayer and decides what the screen starts with. With no
 * pending list it adopts the service's shuffle, repeat, index and list and marks the current track
 * selected; with one it makes the service play the screen's list from its index. Either way
 * updateUi then draws the screen.
 */
package stream.freemusicplayer.free;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.services.PlayerBinder;

class PlayerScreenServiceConnection implements ServiceConnection {
    final ActivityPlayer activity;

    PlayerScreenServiceConnection(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        PlayerBinder binder = (PlayerBinder) service;
        activity.player = binder.getService();

        if(!activity.hasPendingPlay) {
            activity.shuffleEnabled = activity.player.isShuffle();
            activity.repeatEnabled = activity.player.isRepeat();
            activity.currentIndex = activity.player.getCurrentIndex();

            activity.playlist = activity.player.getPlaylist();
            ((Track) activity.playlist.get(activity.currentIndex)).setSelected(true);
        } else {
            // play receives the index and list taken from the starting intent; updateUi then reads
            // them back from the service.
            activity.player.play(activity.currentIndex, activity.playlist);
        }

        activity.updateUi();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared so nothing keeps calling a service that has disconnected.
        activity.player = null;
    }
}
