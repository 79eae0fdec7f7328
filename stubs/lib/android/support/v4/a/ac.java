package android.support.v4.a;

import android.support.v4.app.FragmentManager;

/**
 * Stands in for the shrunk name of the support FragmentManager: it carries the real one
 * (support-v4 28.0.0) to the pager adapter.
 */
public class ac {
    final FragmentManager manager;

    public ac(FragmentManager manager) {
        this.manager = manager;
    }
}
