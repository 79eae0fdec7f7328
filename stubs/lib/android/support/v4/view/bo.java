package android.support.v4.view;

/**
 * Stands in for the shrunk name of PagerAdapter as the app reads it: b() is the page count. The
 * app's pager adapter (android.support.v4.a.aq) is a real PagerAdapter that also carries this.
 */
public interface bo {

    int b();
}
