/*
 * Checks the genre track screen against the local track server. The test covers the first page of
 * ten tracks and a second page fetched when the footer scrolls into view, reported twice. It
 * checks the paging state left after that short page, a row tap that opens the player at that row,
 * and the up arrow closing the screen.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.services.ServicePlayer;

public class GenreTracksTest extends AppTest {

    @Test
    public void aGenreListsItsTracksPageByPageAndATapPlaysFromThatRow() throws Exception {
        // The genre's tag travels in the "item" extra, as the genres tab sends it.
        Intent genre = new Intent(app, ActivityListStream.class).putExtra("item", "pop");
        ActivityListStream screen = Robolectric.buildActivity(ActivityListStream.class, genre).setup().get();
        // waitUntil turns the looper, because the pages arrive from another thread.
        Device.waitUntil(() -> screen.tracks.size() == 10);
        assertEquals("Love Is Loud", text(row(screen.listView, 0), R.id.tvTitle));
        assertEquals("Mira Vale", text(row(screen.listView, 0), R.id.tvAuthor));

        // the footer comes into view, and is reported again before its page arrives
        screen.onScroll(screen.listView, 1, 10, 11);
        screen.onScroll(screen.listView, 1, 10, 11);
        Device.waitUntil(() -> screen.tracks.size() == 12);
        // the short second page ended the list: its footer asks for no further page
        row(screen.listView, 12);
        // An offset of 10, with a request ending in offset=10, shows that one page followed the
        // first ten tracks.
        assertEquals(10, screen.offset);
        assertTrue(screen.requestUrl.endsWith("&tags=pop&offset=10&limit=10"));
        assertEquals("Love Me Slow", ((Track) screen.tracks.get(11)).getTitle());

        // Row 11 is the last of the twelve tracks, on the second page.
        tapRow(screen.listView, 11);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(11, player.getIntExtra("index", -1));

        // Building the player screen from that intent binds the service, which then plays the list
        // from index 11.
        Robolectric.buildActivity(ActivityPlayer.class, player).setup();
        Device.idle();
        assertEquals(11, ServicePlayer.currentIndex);
        assertEquals("Love Me Slow", ((Track) service.getPlaylist().get(11)).getTitle());
        assertTrue(service.isPlaying());

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
