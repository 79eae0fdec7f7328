/*
 * Loads every Track row from the Sugar database into tracks and shows them through a
 * FavoriteTrackAdapter, opening SugarContext before each listAll and terminating it after. The
 * tracks field is shared with FavoritesItemClickListener, which reads it at click time, so each
 * rebuild replaces tracks and the adapter together. onResume registers the receiver and onPause
 * unregisters it, so update broadcasts reach this fragment only while it is resumed.
 */
package stream.freemusicplayer.free.charts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.List;

import stream.freemusicplayer.free.ActivityMain;
import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.adapters.FavoriteTrackAdapter;
import stream.freemusicplayer.free.models.Track;

/**
 * Shows the saved Track rows. The list is rebuilt by reloadFavorites, by setUserVisibleHint, and
 * through the FavoritesReceiver registered in onResume().
 */
public class FavoritesFragment extends Fragment {

    /**
     * Replaced, not cleared, on each reload; the adapter built in the same step wraps the new
     * list.
     */
    ArrayList<Track> tracks = new ArrayList<Track>();
    ListView listView;
    FavoriteTrackAdapter adapter;

    public static final FavoritesFragment newInstance() {
        FavoritesFragment f = new FavoritesFragment();
        return f;
    }
    /**
     * Created with the fragment, so the same instance is registered in onResume and unregistered
     * in onPause.
     */
    public BroadcastReceiver receiver = new FavoritesReceiver(this);

    /**
     * Does nothing until the fragment is added, because the context and activity it needs are not
     * available before that.
     */
    public void reloadFavorites(){
        if (this.isAdded()) {
            SugarContext.init(this.getContext());
            List<Track> trackRows = Track.listAll(Track.class);
            tracks = new ArrayList<Track>(trackRows);
            adapter = new FavoriteTrackAdapter(this.getActivity(), R.layout.item_track, tracks);
            listView.setAdapter(adapter);
            // Scrolls to the last row; for example, with 4 tracks this selects index 3.
            listView.setSelection(listView.getAdapter().getCount() - 1);
            SugarContext.terminate();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.tab_favoriest, null);

        SugarContext.init(this.getContext());
        List<Track> trackRows = Track.listAll(Track.class);
        tracks = new ArrayList<Track>(trackRows);

        adapter = new FavoriteTrackAdapter(this.getActivity(), R.layout.item_track, tracks);

        listView = (ListView) rootView.findViewById(R.id.lst);
        listView.setAdapter(adapter);

        // Item clicks start playback from the tapped position within tracks.
        listView.setOnItemClickListener(new FavoritesItemClickListener(this));
        SugarContext.terminate();

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isAdded()) {
            SugarContext.init(this.getContext());
            List<Track> trackRows = Track.listAll(Track.class);
            tracks = new ArrayList<Track>(trackRows);
            adapter = new FavoriteTrackAdapter(this.getActivity(), R.layout.item_track, tracks);
            listView.setAdapter(adapter);
            SugarContext.terminate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ActivityMain.favoriteUpdateAction);
        // Pairs with unregisterReceiver in onPause(). Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so keep the two calls matched.
        this.getActivity().registerReceiver(receiver, filter);
    }
    @Override
    public void onPause(){
        super.onPause();
        this.getActivity().unregisterReceiver(receiver);
    }
}
