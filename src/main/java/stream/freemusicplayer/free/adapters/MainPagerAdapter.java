/*
 * Supplies the main tab fragments to a ViewPager by position: charts, search, favorites and
 * playlists. The page count comes from the tabs_title string array, so that array's length and the
 * cases in getItem must agree.
 */
package stream.freemusicplayer.free.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.charts.ChartsFragment;
import stream.freemusicplayer.free.charts.FavoritesFragment;
import stream.freemusicplayer.free.charts.PlaylistsFragment;
import stream.freemusicplayer.free.charts.SearchFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    Context context;
    CharSequence[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // The titles are loaded once here, and this class only uses their count.
        titles = this.context.getResources().getStringArray(R.array.tabs_title);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 3 falls through the switch and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = ChartsFragment.newInstance();
                break;
            case 1:
                fragment = SearchFragment.newInstance();
                break;

            case 2:
                fragment = FavoritesFragment.newInstance();
                break;

            case 3:
                fragment = PlaylistsFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
