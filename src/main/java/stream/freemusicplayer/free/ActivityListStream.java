package stream.freemusicplayer.free;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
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
import stream.freemusicplayer.free.parser.MediaUtils;
import stream.freemusicplayer.free.parser.TrackJsonParser;
import stream.freemusicplayer.free.models.Track;

/**
 * Lists tracks for the tag passed in the "item" extra and fetches further pages as the list is
 * scrolled to its end.
 */
@SuppressLint("NewApi")
public class ActivityListStream extends BaseActivity implements AbsListView.OnScrollListener {

    ArrayList tracks = new ArrayList();
    TrackAdapter adapter ;
    ListView listView;
    ProgressBar loadMoreBar;
String logTag="ExploreStreamFragment";
    RequestQueue requestQueue;

    String baseUrl=null;
    String requestUrl=null;
    int pageLimit=10;
    int offset=0;
    /**
     * Starts true so onScroll fetches nothing until the first page has been added. onScroll sets
     * it while a page is on its way; addTracks clears it, unless a page came back short, which
     * ends the list.
     */
    boolean loading=true;

    /**
     * One item that fails to parse sends the whole batch to the catch. Tracks added before it stay
     * in the list, and the adapter is notified of them.
     */
    void addTracks(JSONArray items) {
        try {
            for (int i = 0; i < items.length(); i++) {
                JSONObject jsonItem = items.getJSONObject(i);
                Track track = TrackJsonParser.parseTrack(this,jsonItem);
                tracks.add(track);
            }
            loading=items.length() < pageLimit;
            adapter.notifyDataSetChanged();
            loadMoreBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            loading=false;
            adapter.notifyDataSetChanged();
            loadMoreBar.setVisibility(View.GONE);
        }
    }

    public void loadTracks() {

        JsonArrayRequest jsonArrayRequest = null;
        try {
            // The whole requestUrl, including its own query string, is URL-encoded and appended to
            // server_api, so it travels as a single value.
            jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, getString(R.string.server_api)+
                    URLEncoder.encode(requestUrl, "UTF-8"), null, new TracksLoadedListener(this), new ErrorListener(this));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview);
        ActionBar ab = getSupportActionBar();

        ab.setBackgroundDrawable(getResources().getDrawable(R.color.colorPrimary));

        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        listView = (ListView) findViewById(R.id.lst);
        // the base url for streams
        baseUrl = getResources().getString(R.string.json_get_track)+"&client_id="+getResources().getString(R.string.soundcloud_client_id);
        Bundle bundle = getIntent().getExtras();


        if (bundle != null) {
            if (bundle.containsKey("item")) {

                String name = bundle.getString("item");

                if (!(name.equalsIgnoreCase("")) && name != null) {

                    Log.i(logTag, name);
                    // Falls back to the raw name if encoding throws.
                    String encodedQuery =name;

                    try {
                        encodedQuery = URLEncoder.encode(name, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The tag goes into baseUrl so every page request carries it.
                    baseUrl = baseUrl + "&tags=" + encodedQuery;


                }
            }
        }
        listView = (ListView) findViewById(R.id.lst);
        adapter = new TrackAdapter(this, R.layout.item_track, tracks);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ProgressBar footer=(ProgressBar)layoutInflater.inflate(R.layout.footer_loadmore, null);
        loadMoreBar = (ProgressBar) footer.findViewById(R.id.prgLoadMore);
        //adding the footer to the listview
        listView.addFooterView(footer);

        // binding data to the listview
        listView.setAdapter(adapter);
        //setting listener to scroll events
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new ListItemClickListener(this));

        //set the request url
        requestUrl = baseUrl+ "&offset="+offset+"&limit=" + pageLimit ;

        //load the first set of tracks
        loadTracks();
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
        MediaUtils.loadAd(adView);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {} //unused

    //used to implement a scroller to load more items in the listview
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // totalItemCount includes the footer row. With 10 tracks plus the footer there are 11
        // rows; first visible 3 plus 8 visible gives 11, which triggers the next page.
        int lastVisibleItem = firstVisibleItem + visibleItemCount;
        if(lastVisibleItem == totalItemCount  && !loading ) {
            loading=true;
            // The offset advances one page per trigger: 0, 10, 20.
            offset=offset+pageLimit;
            requestUrl =baseUrl+ "&offset="+ offset+"&limit=" + pageLimit ;
            loadTracks();
        }
    }
}
