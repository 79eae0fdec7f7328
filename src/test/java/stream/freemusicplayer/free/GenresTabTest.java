package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

public class GenresTabTest extends AppTest {

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imgThumb)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void genresShowWithTheirIconsAndATapOpensThatGenresTracks() {
        ActivityMain main = launchMain();
        ListView genres = list(tab(main, 0));
        assertEquals(18, genres.getAdapter().getCount());
        View first = row(genres, 0);
        assertEquals("Alternative Rock", text(first, R.id.tvTitle));
        assertEquals(R.drawable.alternative_rock, icon(first));

        View pop = tapRow(genres, 16);
        assertEquals("Pop", text(pop, R.id.tvTitle));
        assertEquals(R.drawable.pop, icon(pop));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityListStream.class.getName(), opened.getComponent().getClassName());
        assertEquals("pop", opened.getStringExtra("item"));
    }
}
