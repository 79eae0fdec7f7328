package stream.freemusicplayer.free;

import org.json.JSONArray;

import com.a.a.w;

class TracksLoadedListener implements w<JSONArray> {

    final ActivityListStream activity;

    TracksLoadedListener(ActivityListStream activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONArray response) {
        // Every response array is handed to the activity as is; nothing is filtered here.
        activity.addTracks(response);

    }
}
