package stream.freemusicplayer.free.charts;

import android.view.View;

class SearchErrorListener implements com.a.a.v {
    final SearchFragment fragment;

    SearchErrorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.ab error) {
        error.printStackTrace();
        com.a.a.ac.b(SearchFragment.TAG, "Error: " + error.getMessage());
        // loading stays true here, so scroll paging stays off until addTracks runs again.
        fragment.loading = true;
        fragment.loadMoreProgress.setVisibility(View.GONE);
    }
}
