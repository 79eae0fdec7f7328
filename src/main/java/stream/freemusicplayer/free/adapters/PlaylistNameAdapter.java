/*
 * Binds only each playlist's name into the row's tvTitle view; no image, count or listener is set.
 */
package stream.freemusicplayer.free.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.PlayList;

public class PlaylistNameAdapter extends ArrayAdapter {
    private int layoutId;
    private Context context;

    public PlaylistNameAdapter(Context context, int layoutId, ArrayList playlists) {
        super(context, layoutId, playlists);
        this.layoutId = layoutId;
        this.context = context;
        this.playlists = playlists;
    }

    private ArrayList playlists;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutId, null);
        }

        // getItem reads the list handed to ArrayAdapter, which is the same list kept in playlists.
        PlayList playlist = (PlayList) getItem(position);

        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        tvTitle.setText(playlist.getName());
        return convertView;
    }
}
