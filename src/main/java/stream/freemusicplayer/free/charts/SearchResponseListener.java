package stream.freemusicplayer.free.charts;

import org.json.JSONArray;

class SearchResponseListener implements com.a.a.w {
    final SearchFragment fragment;

    SearchResponseListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        // The response must be a JSONArray, or the cast throws.
        handleTracks((JSONArray) response);
    }

    public void handleTracks(JSONArray response) {
        fragment.addTracks(response);
    }
}
