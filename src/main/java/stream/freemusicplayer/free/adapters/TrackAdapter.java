/*
 * Fills general track list rows with title, artist, cover and a heart button whose drawable
 * reflects whether a favorite copy is stored. Row buttons are tagged with their Track and wired to
 * TrackMenuClickListener and TrackFavoriteClickListener, which reach back through the
 * package-visible context and tracks fields; the menu's play entry hands tracks and the row's
 * index to the player.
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

public class TrackAdapter extends ArrayAdapter {
    Context context;
    ArrayList tracks;
    private int layoutId;
    private Activity activity;


    public TrackAdapter(Context context, int layoutId, ArrayList tracks) {
        super(context, layoutId, tracks);
        this.layoutId = layoutId;
        this.context = context;
        this.tracks = tracks;
        // Construction fails unless the context is an Activity, which the menu's playlist dialog
        // also needs.
        activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row skips inflation, so everything below is set again on each call.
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
            // The placeholder is set before any load, so a reused row never shows the previous
            // track's cover.
            imgThumb.setImageResource(R.drawable.cover3);
            // https becomes http, and a string with neither scheme keeps the placeholder. A track
            // without artwork has "null", or null once Sugar has read it back.
            String url = String.valueOf(track.getThumb()).replace("https://", "http://");
            if (url.contains("http://")) {
                // Load the thumbnail from the url into the image view
                Picasso.with(context)
                        .load(url)
                        .into(imgThumb);
            }
        }

        ImageButton btnMenu = (ImageButton) convertView.findViewById(R.id.btnMenu);
        btnMenu.setTag(track);
        btnMenu.setOnClickListener(new TrackMenuClickListener(this));

        ImageButton btnFavoriest = (ImageButton) convertView.findViewById(R.id.btnFavoriest);
        // Storage is checked on every bind and the result is stored in the track, which is what
        // the heart's click listener branches on.
        boolean isSaved = MediaUtils.trackExists(getContext(), track);
        track.setFavoriest(isSaved);
        if (isSaved) {
            btnFavoriest.setImageResource(R.drawable.ic_heart_pk);
        } else {
            btnFavoriest.setImageResource(R.drawable.ic_heart_gr);
        }
        btnFavoriest.setTag(track);
        btnFavoriest.setOnClickListener(new TrackFavoriteClickListener(this));
        return convertView;
    }

    /**
     * Anchors the popup on the clicked menu button; TrackMenuItemListener keeps that view to read
     * its track tag.
     */
    public void showMenu(View view) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new TrackMenuItemListener(this, view));
        popup.inflate(R.menu.more);
        popup.show();
    }
}
