/*
 * Passes each successful JSON array response from a page request to SearchFragment.addTracks,
 * which parses and appends the tracks.
 */
package stream.freemusicplayer.free.charts;

import com.android.volley.Response;

import org.json.JSONArray;

class SearchResponseListener implements Response.Listener<JSONArray> {
    final SearchFragment fragment;

    SearchResponseListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        handleTracks(response);
    }

    public void handleTracks(JSONArray response) {
        fragment.addTracks(response);
    }
}
