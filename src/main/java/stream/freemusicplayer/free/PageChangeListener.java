package stream.freemusicplayer.free;

import android.support.v4.view.dl;

/**
 * All three callbacks are empty, so page changes cause no action here.
 */
class PageChangeListener implements dl {

    final ActivityMain activity;

    PageChangeListener(ActivityMain activity) {
        this.activity = activity;
    }


    @Override
    public void a(int i) {
    }

    @Override
    public void a(int i, float v, int i2) {
    }

    @Override
    public void b(int i) {
    }


}
