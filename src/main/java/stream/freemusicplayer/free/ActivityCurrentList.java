package stream.freemusicplayer.free;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.ListView;

import java.util.ArrayList;

import stream.freemusicplayer.free.adapters.TrackAdapter;

/**
 * Shows the list the player is playing, passed as the "items" extra. Tapping a row plays the list
 * from there; the up arrow closes it (BaseActivity).
 */
public class ActivityCurrentList extends BaseActivity {
    ArrayList items;
    ListView listView;
    TrackAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = (ArrayList) getIntent().getSerializableExtra("items");

        setContentView(R.layout.activity_track_in_playlist);

        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(getResources().getDrawable(R.color.colorPrimary));
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);

        listView = (ListView) findViewById(R.id.lst);
        adapter = new TrackAdapter(this, R.layout.item_track, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CurrentListItemClickListener(this));
    }
}
