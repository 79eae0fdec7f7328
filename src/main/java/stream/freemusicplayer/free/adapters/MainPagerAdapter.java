package stream.freemusicplayer.free.adapters;

import android.content.Context;
import android.support.v4.a.ac;
import android.support.v4.a.aq;
import android.support.v4.a.q;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.charts.ChartsFragment;
import stream.freemusicplayer.free.charts.FavoritesFragment;
import stream.freemusicplayer.free.charts.PlaylistsFragment;
import stream.freemusicplayer.free.charts.SearchFragment;

/**
 * Pages of the main screen, with their titles taken from R.array.tabs_title.
 */
public class MainPagerAdapter extends aq {
    Context context;
    CharSequence[] titles;

    public MainPagerAdapter(ac fm, Context context) {
        super(fm);
        this.context = context;
        titles = this.context.getResources().getStringArray(R.array.tabs_title);
    }

    @Override
    public q a(int position) {
        q fragment = null;
        switch (position) {
            case 0:
                ChartsFragment chartsFragment = new ChartsFragment();
                fragment = ChartsFragment.newInstance();
                break;
            case 1:
                SearchFragment searchFragment = new SearchFragment();
                fragment = SearchFragment.newInstance();
                break;

            case 2:
                FavoritesFragment favoritesFragment = new FavoritesFragment();
                fragment = FavoritesFragment.newInstance();
                break;

            case 3:
                PlaylistsFragment playlistsFragment = new PlaylistsFragment();
                fragment = PlaylistsFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int b() {
        return titles.length;
    }
}
