package android.support.v4.view;

/**
 * Stands in for the shrunk name of ViewPager.OnPageChangeListener (support-v4 28.0.0): the real
 * pager calls the real methods, which reach the short ones the app implements.
 */
public interface dl extends ViewPager.OnPageChangeListener {

    void a(int position);

    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int state);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
