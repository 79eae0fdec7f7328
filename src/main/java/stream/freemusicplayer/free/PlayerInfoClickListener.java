/*
 * Opens a PlaylistSelectDialog for the current track, passing the track as the serializable "item"
 * argument of the dialog.
 */
package stream.freemusicplayer.free;

import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import stream.freemusicplayer.free.charts.PlaylistSelectDialog;

class PlayerInfoClickListener implements View.OnClickListener {
    final ActivityPlayer activity;

    PlayerInfoClickListener(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PlaylistSelectDialog mdf = PlaylistSelectDialog.newInstance();
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the playlist element implements Serializable.
        args.putSerializable("item", (Serializable) activity.playlist.get(activity.currentIndex));
        mdf.setArguments(args);
        mdf.show(activity.getFragmentManager(), "dialog");
    }
}
