package stream.freemusicplayer.free;

import android.view.MotionEvent;
import android.view.View;

import stream.freemusicplayer.free.util.KeyboardUtil;

/**
 * A touch on the pages hides the soft keyboard the search box may have opened. The touch itself
 * is left to the pager.
 */
class PagerTouchListener implements View.OnTouchListener {
    final ActivityMain activity;

    PagerTouchListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(activity, v);
        return false;
    }
}
