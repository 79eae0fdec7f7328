package stream.freemusicplayer.free;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.services.PlayerBinder;

class PlayerServiceConnection2 implements ServiceConnection {
    final ActivityPlayer activity;

    PlayerServiceConnection2(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        PlayerBinder binder = (PlayerBinder) service;
        activity.playerService = binder.getService();

        if(!activity.hasPendingPlay) {
            activity.shuffleEnabled = activity.playerService.isShuffle();
            activity.repeatEnabled = activity.playerService.isRepeat();
            activity.currentIndex = activity.playerService.getCurrentIndex();

            activity.playlist = activity.playerService.getPlaylist();
            ((Track) activity.playlist.get(activity.currentIndex)).setSelected(true);
        } else {
            activity.playerService.play(activity.currentIndex, activity.playlist);
        }

        activity.updateUi();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared so nothing keeps calling a service that has disconnected.
        activity.playerService = null;
    }
}
