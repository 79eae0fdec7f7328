/*
 * On a tap, moves the activity's view pager to page 1 and passes the title of the tapped entry in
 * pendingItems to ActivityMain.broadcastSearch. The position must index pendingItems in the
 * adapter's order.
 */
package stream.freemusicplayer.free.charts;

import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.ActivityMain;

class TopchartItemClickListener implements AdapterView.OnItemClickListener {
    final ChartsFragment fragment;

    TopchartItemClickListener(ChartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.activity.viewPager.setCurrentItem(1);
        ActivityMain.broadcastSearch(fragment.getActivity(), fragment.pendingItems.get(position).getTitulo());
    }
}
