package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.bo;

/**
 * Stands in for the shrunk name of FragmentPagerAdapter; the real one (support-v4 28.0.0) does
 * the work. a(int) is getItem, b() getCount.
 */
public abstract class aq extends FragmentPagerAdapter implements bo {

    public aq(ac fragmentManager) {
        super(fragmentManager.manager);
    }

    public abstract q a(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
