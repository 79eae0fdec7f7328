/*
 * Requests the next result page when the list is scrolled down to its last row.
 */
package stream.freemusicplayer.free.charts;

import android.util.Log;
import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchFragment fragment;
    private int lastFirstVisibleItem;

    SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only downward scrolls count, so the first call, with firstVisibleItem 0, never loads a
        // page.
        if (lastFirstVisibleItem < firstVisibleItem) {
            // totalItemCount includes the footer. For example, with items 5 to 14 visible out of
            // 15, 5 + 10 == 15, so a page is requested and offset moves from 0 to 15.
            boolean loadMore = firstVisibleItem + visibleItemCount == totalItemCount;

            if (loadMore && !fragment.loading) {
                fragment.loading = true;
                fragment.offset += fragment.pageSize;
                fragment.pagedUrl = fragment.searchUrl + "&offset=" + fragment.offset + "&limit=" + fragment.pageSize;
                fragment.loadNextPage();
            }
        }
        if (lastFirstVisibleItem > firstVisibleItem) {
            Log.i("SCROLLING UP", "TRUE");
        }
        lastFirstVisibleItem = firstVisibleItem;
    }

}
