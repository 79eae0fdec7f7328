/*
 * Lists the tracks saved in one playlist. It reads the playlist id from the "item" extra and uses
 * Sugar ORM to load every TrackInPlaylist row whose playlist_id matches. Those rows fill the
 * adapter. Tapping a row starts the player with a second list holding the same rows in the same
 * order.
 */
package stream.freemusicplayer.free;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.List;

import stream.freemusicplayer.free.adapters.PlaylistTrackAdapter;
import stream.freemusicplayer.free.models.TrackInPlaylist;

public class ActivityTrackInPlaylist extends BaseActivity {
    ArrayList tracks;
    ListView listView;
    PlaylistTrackAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // The id arrives as a String, which is the form Sugar's find takes for its placeholder
        // arguments.
        String playlist_id = intent.getStringExtra("item");

        setContentView(R.layout.activity_track_in_playlist);

        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(getResources().getDrawable(R.color.colorPrimary));
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);

        //SELECIONA TODOS OS ITENS QUE O ID DE PLAYLIST FOR IGUAL AO SELECIONADO
        SugarContext.init(this);
        // Each ? in the where clause is filled in order from the trailing arguments.
        List<TrackInPlaylist> savedTracks = TrackInPlaylist.find(TrackInPlaylist.class, "playlist_id = ?", playlist_id);
        // Closes the context that init opened just before the query.
        SugarContext.terminate();

        tracks = new ArrayList(savedTracks);

        listView = (ListView) findViewById(R.id.lst);
        adapter = new PlaylistTrackAdapter(this, R.layout.item_track, tracks);
        listView.setAdapter(adapter);

        // A separate copy for the player, so changes to the adapter's list do not alter the list
        // given to the player.
        ArrayList playlist = new ArrayList(savedTracks);

        listView.setOnItemClickListener(new PlaylistItemClickListener(this, playlist));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
