/*
 * Binds favorite tracks into list rows with title, artist, cover and a heart button, and wires
 * each row's menu and heart buttons to listeners in this package. Those listeners reach back
 * through the package-visible context and tracks fields, so they share one list with the adapter:
 * removing from tracks and calling notifyDataSetChanged changes what is shown. Each button carries
 * its row's Track as tag, which is how a listener learns which row was clicked.
 */
package stream.freemusicplayer.free.adapters;

import android.app.Activity;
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

import java.util.ArrayList;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

public class FavoriteTrackAdapter extends ArrayAdapter {
    Context context;
    ArrayList tracks;
    private int layoutId;
    private Activity activity;


    public FavoriteTrackAdapter(Context context, int layoutId, ArrayList tracks) {
        super(context, layoutId, tracks);
        this.layoutId = layoutId;
        this.context = context;
        this.tracks = tracks;
        // Construction fails unless the context is an Activity; the menu listener relies on the
        // same cast to reach the fragment manager.
        activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only a null one is inflated, so every view below must
        // be rebound to keep the previous row's data from showing.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutId, null);
        }
        Track track = (Track) getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(track.getTitle());
        ((TextView) convertView.findViewById(R.id.tvAuthor)).setText(track.getArtist());

        ImageView imgThumb = (ImageView) convertView.findViewById(R.id.imgThumb);
        if (imgThumb != null) {
            // The placeholder goes in first, so a recycled row never keeps an old cover while a
            // new one loads or when the track has no thumbnail.
            imgThumb.setImageResource(R.drawable.cover3);
            if (track.getThumb() != null) {
                String url = track.getThumb().replace("https://", "http://");
                // Load the thumbnail from the url into the image view
                Picasso.with(context)
                        .load(url)
                        .into(imgThumb);
            }
        }

        ImageButton btnMenu = (ImageButton) convertView.findViewById(R.id.btnMenu);
        btnMenu.setTag(track);
        btnMenu.setOnClickListener(new FavoriteMenuClickListener(this));

        ImageButton btnFavoriest = (ImageButton) convertView.findViewById(R.id.btnFavoriest);
        // Favorite state is read from storage on every bind and written into the track, so the
        // toggle listener branches on the current state even if the track was saved or deleted on
        // another screen.
        boolean isSaved = MediaUtils.trackExists(getContext(), track);
        track.setFavoriest(isSaved);
        if (isSaved) {
            btnFavoriest.setImageResource(R.drawable.ic_heart_pk);
        } else {
            btnFavoriest.setImageResource(R.drawable.ic_heart_gr);
        }
        btnFavoriest.setTag(track);
        btnFavoriest.setOnClickListener(new FavoriteToggleClickListener(this));
        return convertView;
    }

    /**
     * Called by the menu button's listener with that button as anchor; the item listener keeps the
     * same view to read the track from its tag.
     */
    public void showMenu(View view) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new FavoriteMenuItemListener(this, view));
        popup.inflate(R.menu.menu_track_in_favoriest);
        popup.show();
    }
}
