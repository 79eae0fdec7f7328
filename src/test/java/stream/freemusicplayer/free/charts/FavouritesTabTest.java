/*
 * Works the favourites tab, the main screen's third tab at index 2. A track saved before launch is
 * listed at once, and one saved later appears after the favourites broadcast. Rows can play, open
 * the playlist picker and share. On this tab the heart removes the saved copy, and the row leaves
 * the list.
 */
package stream.freemusicplayer.free.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;

import stream.freemusicplayer.free.ActivityMain;
import stream.freemusicplayer.free.AppTest;
import stream.freemusicplayer.free.Device;
import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

public class FavouritesTabTest extends AppTest {

    @Test
    public void savedTracksShowRefreshPlayAndLeaveByTheHeart() {
        // Saving before launch means the tab's first load already finds one track.
        MediaUtils.saveTrackCopy(app, track(101, "Love Is Loud"));
        ActivityMain main = launchMain();
        FavoritesFragment favourites = tab(main, 2);
        assertEquals(1, favourites.tracks.size());

        // saved elsewhere: the favourites broadcast reloads the tab
        MediaUtils.saveTrackCopy(main, track(140, "Fire And Steel"));
        Device.idle();
        assertEquals(2, favourites.tracks.size());

        // Tapping row 1 plays the tab's own list from index 1.
        tapRow(favourites.listView, 1);
        assertSame(favourites.tracks, service.getPlaylist());
        assertEquals(1, service.getCurrentIndex());

        View first = row(favourites.listView, 0);
        menu(first, R.id.item_play);
        assertEquals(0, service.getCurrentIndex());
        menu(first, R.id.item_to_playlist);
        assertNotNull(main.getFragmentManager().findFragmentByTag("dialog"));
        menu(first, R.id.item_share);
        assertEquals("http://tracks.test/tracks/101", shared(main));

        // The track is read before the click, because the list changes once the removal goes
        // through.
        Track removed = favourites.tracks.get(0);
        first.findViewById(R.id.btnFavoriest).performClick();
        Device.idle();
        assertFalse(MediaUtils.trackExists(app, removed));
        // Of the two favourites, one row remains after the heart removes the first.
        assertEquals(1, favourites.listView.getAdapter().getCount());
    }
}
