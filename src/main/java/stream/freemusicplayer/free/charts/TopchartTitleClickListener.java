/*
 * On a tap, moves the activity's view pager to page 1 and passes the title of the tapped entry in
 * chartItems to ActivityMain.broadcastSearch. The position must index chartItems in the adapter's
 * order.
 */
package stream.freemusicplayer.free.charts;

import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.ActivityMain;

class TopchartTitleClickListener implements AdapterView.OnItemClickListener {
    final ChartsFragment fragment;

    TopchartTitleClickListener(ChartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.activity.viewPager.setCurrentItem(1);
        ActivityMain.broadcastSearch(fragment.getActivity(), fragment.chartItems.get(position).getTitulo());
    }
}
