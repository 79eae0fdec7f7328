/*
 * Fills each row with a genre's title and a drawable icon. The icon is chosen by row position, not
 * from the genre object, so the genre list and the icon array must stay in the same order.
 */
package stream.freemusicplayer.free.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.Genres;

public class GenreAdapter extends ArrayAdapter {
    Context context;
    int layoutId;
    // One icon per list position, in the order of the genre list
    int[] genreIcons = {
            R.drawable.alternative_rock,
            R.drawable.latin,
            R.drawable.ambient,
            R.drawable.classical,
            R.drawable.country,
            R.drawable.dance,
            R.drawable.deephouse,
            R.drawable.disco,
            R.drawable.dubstep,
            R.drawable.electro,
            R.drawable.electronic,
            R.drawable.folk,
            R.drawable.techno,
            R.drawable.rap,
            R.drawable.metal,
            R.drawable.jazz,
            R.drawable.pop,
            R.drawable.rb
    };

    ArrayList genres;

    public GenreAdapter(Context context, int layoutId, ArrayList genres) {
        super(context, layoutId, genres);
        this.context = context;
        this.layoutId = layoutId;
        this.genres = genres;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutId, null);
        }
        // The genres reference is the same list handed to ArrayAdapter, so this matches what
        // getItem would return.
        Genres item = (Genres) genres.get(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.getTitle());

        ImageView imgView = (ImageView) convertView.findViewById(R.id.imgThumb);

        // The list may hold at most 18 genres, the length of genreIcons; position 18 or higher
        // would index past the array. Position 0 always shows the first icon, whichever genre sits
        // there.
        imgView.setImageResource(genreIcons[position]);
        return convertView;
    }
}
