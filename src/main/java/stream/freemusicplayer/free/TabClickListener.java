/*
 * Finds the clicked tab's index by comparing the view with each child of the strip, then switches
 * the pager to that page; a view not found there changes nothing.
 */
package stream.freemusicplayer.free;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final SlidingTabLayout owner;

    TabClickListener(SlidingTabLayout slidingTabLayout) {
        this.owner = slidingTabLayout;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < owner.tabStrip.getChildCount(); i++) {
            if (v == owner.tabStrip.getChildAt(i)) {
                owner.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
