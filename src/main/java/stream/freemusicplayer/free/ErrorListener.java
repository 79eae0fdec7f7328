package stream.freemusicplayer.free;

import com.a.a.ab;
import com.a.a.ac;
import com.a.a.v;

class ErrorListener implements v {

    final ActivityListStream activity;

    ErrorListener(ActivityListStream activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab error) {
        // Errors are only logged under the activity's tag; nothing is shown to the user.
        error.printStackTrace();
        ac.b(activity.logTag, "Error: " + error.getMessage());
    }
}
