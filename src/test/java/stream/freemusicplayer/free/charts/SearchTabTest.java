/*
 * Works the search tab, index 1. Setting searchEdit's text and sending the IME search action
 * starts a query. Results come in pages of 15, and building row 15 fetches the next page, as the
 * offset and limit in pagedUrl show. A tapped row plays the tab's own list in the service and
 * shows the small player bar with that track's title. The other tests check that an empty query
 * clears the list and fetches nothing, and that the keyboard hides on a search and on a touch of
 * the pager. They also check that a search broadcast fills the box and searches, and that the
 * query comes back with its results after the activity is recreated.
 */
package stream.freemusicplayer.free.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stream.freemusicplayer.free.ActivityMain;
import stream.freemusicplayer.free.AppTest;
import stream.freemusicplayer.free.Device;
import stream.freemusicplayer.free.R;

public class SearchTabTest extends AppTest {

    private static void type(SearchFragment search, String query) {
        search.searchEdit.setText(query);
        // Firing onEditorAction with IME_ACTION_SEARCH does what the keyboard's search key would.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aSearchListsMatchesPageByPageAndATapPlaysThemInTheBar() throws Exception {
        ActivityMain main = launchMain();
        SearchFragment search = tab(main, 1);
        type(search, "love");
        Device.waitUntil(() -> search.tracks.size() == 15);
        // Every title on the first page must contain "love", ignoring case.
        assertTrue(search.tracks.stream().allMatch(t -> t.getTitle().toLowerCase().contains("love")));

        row(search.listView, 15);
        Device.waitUntil(() -> search.tracks.size() == 19);
        // The second request starts at offset 15 with a limit of 15; four tracks come back, making
        // 19.
        assertTrue(search.pagedUrl.endsWith("&q=love&offset=15&limit=15"));

        tapRow(search.listView, 3);
        assertSame(search.tracks, service.getPlaylist());
        assertEquals(3, service.getCurrentIndex());
        View bar = main.findViewById(R.id.smallPlayer);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar must show the title of row 3, the track the service now plays.
        assertEquals(search.tracks.get(3).getTitle(), text(bar, R.id.tvTitle));

        // a new query starts again from its first page
        type(search, "signal");
        Device.waitUntil(() -> search.tracks.size() == 1);
    }

    @Test
    public void anEmptyQueryClearsTheListAndSendsNothing() throws Exception {
        SearchFragment search = tab(launchMain(), 1);
        type(search, "love");
        Device.waitUntil(() -> search.tracks.size() == 15);
        type(search, "");
        assertTrue(search.tracks.isEmpty());
        // The sleep gives any request that went out time to answer, and the idle delivers the
        // answer, so a list that is still empty means nothing was fetched.
        Thread.sleep(300);
        Device.idle();
        // a request would have brought every track back
        assertTrue(search.tracks.isEmpty());
    }

    @Test
    public void theKeyboardGoesOnASearchAndOnATouchOfThePages() {
        ActivityMain main = launchMain();
        SearchFragment search = tab(main, 1);
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so its being hidden afterwards can only come from the
        // search.
        keyboard.showSoftInput(search.searchEdit, 0);
        type(search, "love");
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        keyboard.showSoftInput(search.searchEdit, 0);
        // A down touch at (10, 10) on the pager is enough to hide the keyboard.
        main.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aBroadcastSearchFillsTheBoxAndSearches() throws Exception {
        ActivityMain main = launchMain();
        SearchFragment search = tab(main, 1);
        // broadcastSearch is static and is given the context to send from.
        ActivityMain.broadcastSearch(main, "electric");
        Device.idle();
        assertEquals("electric", search.searchEdit.getText().toString());
        Device.waitUntil(() -> search.tracks.size() == 1);
        assertEquals("Electric Love", search.tracks.get(0).getTitle());
    }

    @Test
    public void theQuerySurvivesARecreatedScreen() throws Exception {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        type(tab(controller.get(), 1), "signal");
        // recreate replaces the activity, so the tab is looked up again through controller.get().
        controller.recreate();
        Device.idle();
        SearchFragment restored = tab(controller.get(), 1);
        assertEquals("signal", restored.searchEdit.getText().toString());
        Device.waitUntil(() -> restored.tracks.size() == 1);
    }
}
