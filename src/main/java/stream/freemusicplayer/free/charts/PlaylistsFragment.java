/*
 * Shows the saved playlists in a list, with a button that opens the create-playlist dialog and row
 * clicks that open the tracks of one playlist. The playlists and adapter fields are read by
 * CreatePlaylistListener, which appends a new row and calls notifyDataSetChanged.
 * PlaylistItemClickListener also reads them to look up the tapped row by position.
 */
package stream.freemusicplayer.free.charts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.List;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.adapters.PlaylistAdapter;
import stream.freemusicplayer.free.models.PlayList;

/**
 * Lists saved PlayList rows. setUserVisibleHint rebuilds the list so that playlists saved
 * elsewhere appear.
 */
public class PlaylistsFragment extends Fragment {
    /**
     * Each load replaces this list; the listeners read the field when they run, so they see the
     * latest rows.
     */
    ArrayList<PlayList> playlists = new ArrayList<PlayList>();
    ListView listView;
    Button addButton;
    PlaylistAdapter adapter;

    public static final PlaylistsFragment newInstance() {
        PlaylistsFragment f = new PlaylistsFragment();
        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.tab_playlists, container, false);

        SugarContext.init(this.getContext());
        listView = (ListView) rootView.findViewById(R.id.lst);
        addButton = (Button) rootView.findViewById(R.id.btnAddNewPlaylist);
        addButton.setOnClickListener(new AddPlaylistClickListener(this));

        // The query sits between SugarContext.init and terminate, as every listAll call in these files does.
        List<PlayList> playlistRows = PlayList.listAll(PlayList.class);
        playlists = new ArrayList<PlayList>(playlistRows);
        SugarContext.terminate();
        adapter = new PlaylistAdapter(this.getContext(), R.layout.item_playlist, playlists);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new PlaylistItemClickListener(this));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isAdded guards the calls that need a context and the list view; each time the pager
        // shows or hides this page, the list is rebuilt from the database.
        if (this.isAdded()) {
            SugarContext.init(this.getContext());
            List<PlayList> playlistRows = PlayList.listAll(PlayList.class);
            playlists = new ArrayList<PlayList>(playlistRows);
            adapter = new PlaylistAdapter(this.getContext(), R.layout.item_playlist, playlists);
            listView.setAdapter(adapter);
            SugarContext.terminate();
        }
    }

}
