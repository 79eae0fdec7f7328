/*
 * A horizontally scrolling tab bar driven by a ViewPager. setViewPager clears the strip, installs
 * a TabPageChangeListener on the pager and builds one tab per page, titled from titles. Taps go
 * through TabClickListener, which selects the matching page. Pager events return through
 * TabPageChangeListener, which moves the indicator in the SlidingTabStrip, calls scrollToTab to
 * keep the tab in view and forwards the event to pageListener. setTitles must come before
 * setViewPager, because populating reads titles.
 */
package stream.freemusicplayer.free;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    private boolean distributeEvenly;
    private CharSequence[] titles;
    /**
     * Left margin kept before a scrolled-to tab, 24dp in pixels.
     */
    private int titleOffset;
    /**
     * Package-visible so TabClickListener can switch pages.
     */
    ViewPager viewPager;
    private SparseArray<View> tabViews = new SparseArray<View>();
    /**
     * The scroll view's single child; it holds the tab views and draws the indicator.
     */
    final SlidingTabStrip tabStrip;
    /**
     * Outside listener that TabPageChangeListener forwards to, since that listener occupies the
     * pager's own slot.
     */
    ViewPager.OnPageChangeListener pageListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // At density 2.0 this is 48 px.
        titleOffset = (int) (24 * getResources().getDisplayMetrics().density);

        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Scrolls so the tab at tabIndex, shifted by positionOffset pixels, sits near the left edge;
     * indexes outside the strip are ignored.
     */
    final void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Tab left 300 plus offset 50 gives 350, then minus a 48 px titleOffset gives 302.
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // The first tab at rest scrolls to its own left edge with no margin subtracted.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= titleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Appends tabs without clearing the strip; setViewPager clears it first. titles needs at least
     * adapter.getCount() entries, or titles[i] throws.
     */
    public void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();

        // One listener serves every tab; it finds the index by comparing the clicked view with the
        // strip's children.
        TabClickListener tabClickListener = new TabClickListener(this);

        for (int i = 0; i < adapter.getCount(); i++) {
            // attachToRoot false gives the view the strip's layout params without adding it;
            // addView below does that.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, tabStrip, false);

            TextView textView = (TextView) tabView.findViewById(R.id.tab_label);
            textView.setText(titles[i].toString());

            tabView.setOnClickListener(tabClickListener);

            tabStrip.addView(tabView);
        }
    }

    public CharSequence[] getTitles() {
        return titles;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Scrolls to the current page once attached; before setViewPager there is no pager to
        // read.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * TabPageChangeListener reads this field on each event, so it can be set before or after
     * setViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    /**
     * The strip drops any custom colorizer here, so whichever of this and setCustomTabColorizer
     * runs last decides the colors.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setTitles(CharSequence[] titles) {
        this.titles = titles;
    }

    public void setViewPager(ViewPager viewPager) {
        // Clears earlier tabs so a repeat call does not add duplicates.
        this.tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // Takes the pager's single listener slot, replacing any listener set on the pager
            // directly.
            viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
            populateTabStrip();
        }
    }
}
