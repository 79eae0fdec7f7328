package stream.freemusicplayer.free;

import android.view.View;

/**
 * On a failed page request, hides the footer spinner and leaves loading true, so onScroll asks for
 * no further pages.
 */
class SearchErrorListener implements com.a.a.v {
    final ActivitySearch activity;

    SearchErrorListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ab error) {
        error.printStackTrace();
        com.a.a.ac.b(ActivitySearch.TAG, "Error: " + error.getMessage());
        activity.loading = true;
        activity.progressBar.setVisibility(View.GONE);
    }
}
