/*
 * Handles a failed search request: it logs the error under ActivitySearch.TAG and hides the footer
 * spinner.
 */
package stream.freemusicplayer.free;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class SearchErrorListener implements Response.ErrorListener {
    final ActivitySearch activity;

    SearchErrorListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        VolleyLog.d(ActivitySearch.TAG, "Error: " + error.getMessage());
        // Leaving loading true stops onScroll from requesting more pages until a later response
        // reaches appendTracks.
        activity.loading = true;
        activity.progressBar.setVisibility(View.GONE);
    }
}
