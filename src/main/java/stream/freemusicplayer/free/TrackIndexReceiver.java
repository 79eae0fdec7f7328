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
        // The old track was deselected while currentIndex still pointed to it. ServicePlayer sends
        // the new index as text under "track_index".
        activity.currentIndex = Integer.parseInt(intent.getStringExtra("track_index"));
        activity.showCurrentTrack();
    }
}
