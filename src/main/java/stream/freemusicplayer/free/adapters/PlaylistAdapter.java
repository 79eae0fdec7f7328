/*
 * Shows each stored playlist with its name, cover and track count, and opens a rename and remove
 * menu from the row's menu button. The count comes from a database query on every bind, counting
 * TrackInPlaylist rows whose playlist_id matches, run inside its own Sugar ORM init and terminate
 * pair. The package-visible playlists list is the one ArrayAdapter displays, and
 * PlaylistMenuItemListener and RenameClickListener edit it before calling notifyDataSetChanged.
 */
package stream.freemusicplayer.free.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.List;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.PlayList;
import stream.freemusicplayer.free.models.TrackInPlaylist;

public class PlaylistAdapter extends ArrayAdapter {
    private int layoutId;
    private Context context;

    public PlaylistAdapter(Context context, int layoutId, ArrayList playlists) {
        super(context, layoutId, playlists);
        this.layoutId = layoutId;
        this.context = context;
        this.playlists = playlists;
    }

    ArrayList playlists;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutId, null);
        }

        PlayList playlist = (PlayList) getItem(position);

        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        tvTitle.setText(playlist.getName());

        ImageView imgThumb = (ImageView) convertView.findViewById(R.id.imgThumb);
        if (imgThumb != null && playlist.getPlaylistThumb() != null) {
            imgThumb.setImageResource(R.drawable.cover3);
            String url = playlist.getPlaylistThumb().replace("https://", "http://");
            if (url.contains("http://") && url != null) {
                // Load the thumbnail from the url into the image view
                Picasso.with(context)
                        .load(url)
                        .into(imgThumb);
            }
        }

        ImageButton btnMenu = (ImageButton) convertView.findViewById(R.id.btnMenu);
        // The tag tells the menu listener which playlist the popup belongs to.
        btnMenu.setTag(playlist);
        btnMenu.setOnClickListener(new PlaylistMenuClickListener(this));

        SugarContext.init(getContext());
        // The id is turned into a string for the query's bind argument; for example, id 7 counts
        // the rows whose playlist_id is 7.
        List<TrackInPlaylist> tracks = TrackInPlaylist.find(TrackInPlaylist.class, "playlist_id = ?", playlist.getId() + "");

        TextView tvTotal = (TextView) convertView.findViewById(R.id.tvTotal);
        // The count and the tracks string are joined by a space, so a count of 12 shows 12, a
        // space, then that string.
        tvTotal.setText(tracks.size() + " " + getContext().getResources().getString(R.string.tracks));
        // Sugar is shut down after each row, so each later bind depends on repeating the init
        // above before it queries.
        SugarContext.terminate();
        return convertView;
    }

    public void showMenu(View view) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new PlaylistMenuItemListener(this, view));
        popup.inflate(R.menu.menu_playlist);
        popup.show();

    }
}
