/*
 * Receives the JSON array from a successful Volley request and passes it directly to the
 * activity's addTracks method.
 */
package stream.freemusicplayer.free;

import org.json.JSONArray;

import com.android.volley.Response;

class TracksLoadedListener implements Response.Listener<JSONArray> {

    final ActivityListStream activity;

    TracksLoadedListener(ActivityListStream activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.addTracks(response);

    }
}
