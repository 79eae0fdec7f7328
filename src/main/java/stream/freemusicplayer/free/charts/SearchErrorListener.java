/*
 * Handles a failed page request by logging the error and hiding the load-more footer.
 */
package stream.freemusicplayer.free.charts;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class SearchErrorListener implements Response.ErrorListener {
    final SearchFragment fragment;

    SearchErrorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        VolleyLog.d(SearchFragment.TAG, "Error: " + error.getMessage());
        // loading stays true after a failure, so SearchScrollListener requests no further page
        // until addTracks clears the flag.
        fragment.loading = true;
        fragment.loadMoreProgress.setVisibility(View.GONE);
    }
}
