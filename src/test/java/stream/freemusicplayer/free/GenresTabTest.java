/*
 * Checks the genres tab, the main screen's first page. It expects eighteen genres with their
 * titles and icons, and checks that tapping Pop at row 16 starts the genre track screen with "pop"
 * in the "item" extra.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class GenresTabTest extends AppTest {

    @Test
    public void genresShowWithTheirIconsAndATapOpensThatGenresTracks() {
        ActivityMain main = launchMain();
        ListView genres = list(tab(main, 0));
        assertEquals(18, genres.getAdapter().getCount());
        View first = row(genres, 0);
        assertEquals("Alternative Rock", text(first, R.id.tvTitle));
        assertEquals(R.drawable.alternative_rock, icon(first, R.id.imgThumb));

        // tapRow scrolls row 16 into view before the tap.
        View pop = tapRow(genres, 16);
        assertEquals("Pop", text(pop, R.id.tvTitle));
        assertEquals(R.drawable.pop, icon(pop, R.id.imgThumb));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityListStream.class.getName(), opened.getComponent().getClassName());
        assertEquals("pop", opened.getStringExtra("item"));
    }
}
