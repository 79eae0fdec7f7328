/*
 * Receives ViewPager page-selection, scroll and scroll-state callbacks for ActivityMain; each
 * handler has an empty body, so none of these events causes any action here.
 */
package stream.freemusicplayer.free;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityMain activity;

    PageChangeListener(ActivityMain activity) {
        this.activity = activity;
    }


    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


}
