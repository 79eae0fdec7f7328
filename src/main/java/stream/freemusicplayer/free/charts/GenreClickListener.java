/*
 * Opens ActivityListStream for the tapped genre and passes its name as the string extra "item".
 * The position indexes straight into the fragment's genres list, so that list must match the
 * adapter's order.
 */
package stream.freemusicplayer.free.charts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import stream.freemusicplayer.free.ActivityListStream;

class GenreClickListener implements AdapterView.OnItemClickListener {
    final ChartsFragment fragment;

    GenreClickListener(ChartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(fragment.getActivity(), ActivityListStream.class);
        Bundle bundle = new Bundle();
        bundle.putString("item", fragment.genres.get(position).getName());

        i.putExtras(bundle);
        fragment.startActivity(i);
    }
}
