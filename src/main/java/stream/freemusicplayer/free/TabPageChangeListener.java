/*
 * Installed on the pager by SlidingTabLayout.setViewPager. It keeps the strip's indicator, the
 * bar's scroll position and the selected tab in step with the pager, then forwards each event to
 * the layout's pageListener.
 */
package stream.freemusicplayer.free;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Latest pager scroll state.
     */
    private int scrollState;
    final SlidingTabLayout owner;

    TabPageChangeListener(SlidingTabLayout tabLayout) {
        this.owner = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager is idle, move the indicator and scroll straight to the tab
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            owner.tabStrip.setSelectionState(position, 0f);
            owner.scrollToTab(position, 0);
        }

        // Update the selected state for all of the tabs
        for (int i = 0, z = owner.tabStrip.getChildCount(); i < z; i++) {
            // Only the tab at position is marked selected.
            owner.tabStrip.getChildAt(i).setSelected(position == i);
        }

        if (owner.pageListener != null) {
            owner.pageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final int tabStripChildCount = owner.tabStrip.getChildCount();
        // Positions outside the strip are ignored, and the event is not forwarded.
        if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
            return;
        }

        owner.tabStrip.setSelectionState(position, positionOffset);
        View selectedTitle = owner.tabStrip.getChildAt(position);
        // At fraction 0.5 on a 120 px tab the bar scrolls a further 60 px.
        int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
        owner.scrollToTab(position, extraOffset);

        if (owner.pageListener != null) {
            owner.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Remembered for the idle check in onPageSelected.
        scrollState = state;

        if (owner.pageListener != null) {
            owner.pageListener.onPageScrollStateChanged(state);
        }
    }
}
