/*
 * Handles a failed Volley request for ActivityListStream by printing the stack trace, then logging
 * the error message at debug level under the activity's logTag.
 */
package stream.freemusicplayer.free;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class ErrorListener implements Response.ErrorListener {

    final ActivityListStream activity;

    ErrorListener(ActivityListStream activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        VolleyLog.d(activity.logTag, "Error: " + error.getMessage());
    }
}
