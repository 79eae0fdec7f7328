/*
 * Builds a search URL from string resources and the query, fetches results a page at a time
 * through a Volley queue, and appends the parsed tracks to tracks, which the TrackAdapter shows.
 * search resets the list and requests the first page. SearchScrollListener raises offset and calls
 * loadNextPage when the last row is reached. The loading flag is shared with the scroll and error
 * listeners and stops the scroll listener from starting a page request while one is pending.
 */
package stream.freemusicplayer.free.charts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.orm.SugarContext;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import stream.freemusicplayer.free.ActivityMain;
import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.adapters.TrackAdapter;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.TrackJsonParser;

/**
 * Searches through a request queue and pages the results into tracks. The query can come from the
 * edit box, from a SearchReceiver broadcast, or from the bundle restored in onActivityCreated.
 */
public class SearchFragment extends Fragment {

    public static String TAG = "Activity Search";
    public static WebView bannerView;
    ListView listView;
    EditText searchEdit;
    TrackAdapter adapter;
    /**
     * Backs the adapter; each response appends to it, and the click listeners index it by list
     * position.
     */
    ArrayList<Track> tracks = new ArrayList<Track>();
    RequestQueue requestQueue;
    /**
     * Base query URL without paging; it is null until the first search.
     */
    String searchUrl = null;
    /**
     * searchUrl plus the current offset and limit, rebuilt for every page.
     */
    String pagedUrl = null;
    /**
     * Rows per page, and also the step by which offset grows, so pages start at 0, 15, 30 and so
     * on.
     */
    int pageSize = 15;
    int offset = 0;
    ProgressBar loadMoreProgress;
    /**
     * Starts true, so scrolling cannot request a page before the first response arrives.
     */
    boolean loading = true;
    public BroadcastReceiver receiver = new SearchReceiver(this);

    public static final SearchFragment newInstance() {
        SearchFragment f = new SearchFragment();
        return f;
    }

    /**
     * loading is cleared and the adapter notified on both success and failure, so scrolling can
     * request the next page either way.
     */
    void addTracks(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject streamObject = response.getJSONObject(i);
                // If parsing fails partway through the array, the tracks parsed so far stay in the
                // list and the rest of that page is skipped.
                Track track = TrackJsonParser.parseTrack(getContext(), streamObject);
                tracks.add(track);
            }
            loading = false;
            adapter.notifyDataSetChanged();
            loadMoreProgress.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            adapter.notifyDataSetChanged();
            loadMoreProgress.setVisibility(View.GONE);
        }
    }

    void search(String query) {
        Log.i("FAP","FAPFAP");
        // A null query, for example from a bundle with no saved query, does nothing.
        if (query != null) {
            searchUrl = getResources().getString(R.string.json_get_track) + "&client_id=" + getResources().getString(R.string.soundcloud_client_id) ;
            try {
                // The list and offset are reset before the empty check, so an empty query clears
                // the results and sends no request.
                adapter.clear();
                offset = 0;
                // Encoding makes the query URL-safe; for example, "a b" becomes "a+b".
                query = URLEncoder.encode(query, "utf-8");
                if (query == null || query.isEmpty()){
                    return;
                }
                searchUrl += ("&q=" + query);
                // The first page is searchUrl followed by "&offset=0&limit=15".
                pagedUrl = searchUrl + "&offset=" + offset + "&limit=" + pageSize;

                loadNextPage();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadNextPage() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Encoding the whole pagedUrl turns each "&" into "%26", so the full search URL is
        // appended to the server_api base as a single value. pagedUrl must be built before this
        // method is called.
        JsonArrayRequest jsonArrayRequest = null;
        try {
            // UTF-8 is always supported in Java, so this catch does not run in
            // practice.
            jsonArrayRequest = new JsonArrayRequest
                    (Request.Method.GET, getString(R.string.server_api)+ URLEncoder.encode(pagedUrl, "UTF-8"), null,
                            new SearchResponseListener(this), new SearchErrorListener(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.tab_search, null);
        SugarContext.init(this.getContext());
        // A new queue is created with each view, and all page requests go through it.
        requestQueue = Volley.newRequestQueue(this.getContext());

        bannerView = (WebView) rootView.findViewById(R.id.webBanner);
        bannerView.getSettings().setJavaScriptEnabled(true);
        bannerView.setVerticalScrollBarEnabled(false);
        bannerView.loadUrl("https://ads.example/banner.php");

        adapter = new TrackAdapter(this.getContext(), R.layout.item_track, tracks);

        ProgressBar view = (ProgressBar) inflater.inflate(
                R.layout.footer_loadmore, null);

        // The inflated root is the ProgressBar itself, and findViewById returns the view itself
        // when its own id matches.
        loadMoreProgress = (ProgressBar) view.findViewById(R.id.prgLoadMore);
        loadMoreProgress.setVisibility(View.GONE);

        listView = (ListView) rootView.findViewById(R.id.lst);
        listView.setOnScrollListener(new SearchScrollListener(this));
        // The footer is added before setAdapter because ListView before API 19 accepts footers
        // only while no adapter is set.
        listView.addFooterView(view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new SearchItemClickListener(this));

        listView.setOnItemClickListener(new SearchTrackClickListener(this));

        searchEdit = (EditText) rootView.findViewById(R.id.ed_search);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        SugarContext.terminate();
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // bundle is non-null only when state is restored; the saved query is then run again and
        // put back in the edit box.
        if (bundle != null){
        Log.i("QUERYSTRING", " Query string" + bundle.getString("query"));
        search(bundle.getString("query"));
        searchEdit.setText(bundle.getString("query"));
        }
    }
    @Override
    public void onSaveInstanceState(Bundle bundle){
        super.onSaveInstanceState(bundle);
        // The query is stored under "query", the key that onActivityCreated reads back.
        if (searchEdit.getText() != null) {
            bundle.putString("query", searchEdit.getText().toString());
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ActivityMain.searchUpdateAction);
        // Pairs with unregisterReceiver in onPause(); the two calls must stay matched.
        this.getActivity().registerReceiver(receiver, filter);
    }
    @Override
    public void onPause(){
        super.onPause();
        this.getActivity().unregisterReceiver(receiver);
    }
}
