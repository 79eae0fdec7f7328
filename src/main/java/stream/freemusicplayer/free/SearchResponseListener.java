package stream.freemusicplayer.free;

import org.json.JSONArray;

/**
 * Receives one page of search results. The cast requires the response to be a JSONArray.
 */
class SearchResponseListener implements com.a.a.w {
    final ActivitySearch activity;

    SearchResponseListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        deliverTracks((JSONArray) response);
    }
    public void deliverTracks(JSONArray response) {
        activity.appendTracks(response);
    }
}
