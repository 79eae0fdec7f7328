/*
 * Runs a paged track search: a search intent's query is URL-encoded into baseUrl, and each page's
 * URL is encoded again inside the server_api address and sent through a Volley queue.
 * SearchResponseListener passes each JSON page to appendTracks, which grows the tracks list behind
 * the adapter, and SearchErrorListener hides the footer spinner. The loading flag and offset are
 * shared with those listeners and with onScroll. Reaching the list's end requests the next page
 * only while loading is false. onCreate must build the queue, adapter and footer before
 * handleSearchIntent runs.
 */
package stream.freemusicplayer.free;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import com.google.android.gms.ads.NativeExpressAdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import stream.freemusicplayer.free.adapters.TrackAdapter;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;
import stream.freemusicplayer.free.parser.TrackJsonParser;

public class ActivitySearch extends AppCompatActivity implements AbsListView.OnScrollListener
{
    /**
     * Log tag, also used by SearchErrorListener.
     */
    public static String TAG = "Activity Search";
    /**
     * Endpoint, client id and encoded query, rebuilt for each search; page URLs are this plus
     * offset and limit.
     */
    String baseUrl = null;
    /**
     * URL of the page to fetch next; loadTracks reads it, so it must be set before each call.
     */
    String searchUrl = null;
    /**
     * Backing list of the adapter; the item click listeners also hand it to the player with the
     * tapped position.
     */
    ArrayList<Track> tracks = new ArrayList<>();
    ListView listView;
    TrackAdapter adapter;
    ProgressBar progressBar;
    /**
     * Items asked for per request, and the size below which a page counts as the last one.
     */
    int pageSize = 15;
    /**
     * Index of the first item of the current page: 0, 15, 30 and so on.
     */
    int offset = 0;
    /**
     * Starts true so scroll callbacks fired before the first response can't request a page.
     * appendTracks clears it, unless a page came back short, which ends the results.
     */
    boolean loading = true;

    /**
     * Created once in onCreate and used by every loadTracks call.
     */
    RequestQueue requestQueue;

    /**
     * Parses each JSON entry into a Track and appends it. If an entry fails to parse, entries
     * added before it stay in tracks. Either way the adapter is notified and the footer spinner
     * hidden.
     */
    void appendTracks(JSONArray trackList) {
        try {
            for (int i = 0; i < trackList.length(); i++) {
                JSONObject json = trackList.getJSONObject(i);
                Track song = TrackJsonParser.parseTrack(getApplicationContext(), json);
                tracks.add(song);
            }
            // With pageSize 15, a page of 15 leaves loading false so scrolling can fetch more; a
            // page of 9 leaves it true and paging stops.
            loading = trackList.length() < pageSize;
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }

    private void handleSearchIntent(Intent intent) {
        Log.i("FAP","FAPFAP");
        // Any other action leaves the current list untouched.
        if (android.content.Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Rebuilt from the resources each time so the previous query is not appended twice.
            baseUrl = this.getResources().getString(R.string.json_get_track)+"&client_id="+this.getResources().getString(R.string.soundcloud_client_id);
            // A new search starts a new list from its first page.
            adapter.clear();
            offset = 0;
            // Blocks onScroll from paging while the first page of the new search is in flight.
            loading = true;
            try {
                query = URLEncoder.encode(query, "utf-8");
                if(query != null && query != "")
                {
                    baseUrl += "&q="+query;
                    // First page, e.g. ...&q=abc&offset=0&limit=15.
                    searchUrl = baseUrl+"&offset=" + offset + "&limit=" + pageSize;
                    loadTracks();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the footer spinner, then queues a GET for searchUrl; the response or error arrives
     * through the two listeners built here.
     */
    public void loadTracks() {
        progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest jsonRequest = null;
        try {
            // 0 is the GET request method
            jsonRequest = new JsonArrayRequest(Request.Method.GET, getString(R.string.server_api) + URLEncoder.encode(searchUrl, "UTF-8"), null, new SearchResponseListener(this), new SearchErrorListener(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Volley delivers the result to the listeners on the main thread, so they can touch the
        // adapter and views directly.
        requestQueue.add(jsonRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ADVICE: ATIVIDADE DE PROCURA TA AQUI DENTRO
        setContentView(R.layout.layout_listview);

        requestQueue = Volley.newRequestQueue(getApplicationContext());

        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(getResources().getDrawable(R.color.colorPrimary));
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);

        adapter = new TrackAdapter(this, R.layout.item_track, tracks);

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer layout's root is the ProgressBar itself; it becomes the spinner that
        // loadTracks shows and appendTracks hides.
        ProgressBar footerView = (ProgressBar)inflater.inflate(R.layout.footer_loadmore, null);
        progressBar = (ProgressBar) footerView.findViewById(R.id.prgLoadMore);

        listView = (ListView)findViewById(R.id.lst);
        // Added before setAdapter, since older ListView versions accept footers only before an
        // adapter is set.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchItemClickListener(this));

        // onScroll drives paging.
        listView.setOnScrollListener(this);

        // A ListView keeps one item click listener, so this replaces the SearchItemClickListener
        // set above.
        listView.setOnItemClickListener(new SearchItemTapListener(this));

        NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
        MediaUtils.loadAd(mAdView);

        // Handles the launching intent; later searches arrive through onNewIntent.
        handleSearchIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSearchIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer: with 15 tracks plus the footer, 16 rows, it fires
        // when firstVisibleItem 6 plus 10 visible rows reaches 16.
        if(firstVisibleItem+visibleItemCount == totalItemCount && !loading) {
            loading = true;
            // Offset advances before the request, e.g. from 0 to 15.
            offset+=pageSize;
            searchUrl = baseUrl+"&offset=" + offset + "&limit=" + pageSize;
            loadTracks();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

   }
}
