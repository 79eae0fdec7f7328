package stream.freemusicplayer.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import stream.freemusicplayer.free.models.Track;

class TrackIndexReceiver extends BroadcastReceiver {
    final ActivityPlayer activity;

    TrackIndexReceiver(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((Track) activity.playlist.get(activity.currentIndex)).setSelected(false);
        // The old track was deselected while currentIndex still pointed to it. A missing or
        // non-numeric index extra throws here.
        activity.currentIndex = Integer.parseInt(intent.getStringExtra("index"));
        activity.showCurrentTrack();
    }
}
