/*
 * Passes each successful search response to ActivitySearch.appendTracks through deliverTracks.
 */
package stream.freemusicplayer.free;

import com.android.volley.Response;

import org.json.JSONArray;

/**
 * Receives one page of search results.
 */
class SearchResponseListener implements Response.Listener<JSONArray> {
    final ActivitySearch activity;

    SearchResponseListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Runs on Volley's delivery thread, the main thread by default, so the adapter can be
        // updated directly.
        deliverTracks(response);
    }
    public void deliverTracks(JSONArray response) {
        activity.appendTracks(response);
    }
}
