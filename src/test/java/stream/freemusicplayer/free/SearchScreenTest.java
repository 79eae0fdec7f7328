/*
 * Runs the search screen from ACTION_SEARCH intents that carry the query under
 * SearchManager.QUERY. One ActivityController is reused, so later queries arrive through
 * newIntent, as they would on a screen that is already running. The test checks that a first page
 * holds 15 tracks and that a new query replaces the list. Building row 15 fetches a further page,
 * for 19 "love" tracks in all. Tapping a row hands the screen's own list to the player service.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchScreenTest extends AppTest {

    private Intent search(String query) {
        return new Intent(Intent.ACTION_SEARCH).setClass(app, ActivitySearch.class)
                .putExtra(SearchManager.QUERY, query);
    }

    @Test
    public void aSearchIntentListsPagesSearchesAgainOnANewOneAndPlaysATappedRow() throws Exception {
        launchMain();
        ActivityController<ActivitySearch> controller =
                Robolectric.buildActivity(ActivitySearch.class, search("love")).setup();
        ActivitySearch screen = controller.get();
        // Results come in asynchronously, so the test waits for the full first page of 15 rather
        // than reading the list at once.
        Device.waitUntil(() -> screen.tracks.size() == 15);

        // a new search while the full first page shows asks for its own first page alone
        controller.newIntent(search("signal"));
        Device.waitUntil(() -> screen.tracks.size() == 1);
        assertEquals("Love Signal", screen.tracks.get(0).getTitle());
        // the one result is a short page, which ends the list: its footer asks for no more
        Device.idle();
        assertEquals(0, screen.offset);

        controller.newIntent(search("love"));
        Device.waitUntil(() -> screen.tracks.size() == 15);
        // Building row 15, one past the 15 rows of the first page, asks for the next page; 15 plus
        // the 4 more that come back makes 19.
        row(screen.listView, 15);
        Device.waitUntil(() -> screen.tracks.size() == 19);

        tapRow(screen.listView, 0);
        // assertSame checks identity, so the service must be playing the screen's own list object.
        assertSame(screen.tracks, service.getPlaylist());
        assertTrue(service.isPlaying());

        // The home item in the action bar has to close the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
