/*
 * Shares the current track's permalink URL as text through MediaUtils.shareText.
 */
package stream.freemusicplayer.free;

import android.view.View;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

class PlayerShareClickListener implements View.OnClickListener {
    final ActivityPlayer activity;

    PlayerShareClickListener(ActivityPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The playlist element must be a Track, or the cast throws.
        MediaUtils.shareText(activity, ((Track) activity.playlist.get(activity.currentIndex)).getPermalinkUrl());
    }
}
