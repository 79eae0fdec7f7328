/*
 * Opens the stream list for the "electro" genre and works its first row. The heart starts grey,
 * turns pink when the track is saved and goes back to grey when it is removed. Each menu item is
 * then checked by its effect. Play hands the screen's own list to the service at index 0, and save
 * makes trackExists true. Add-to-playlist shows the "dialog" fragment, and share sends the track's
 * permalink.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

public class TrackRowsTest extends AppTest {

    @Test
    public void theHeartTogglesTheFavouriteAndTheMenuPlaysSavesPicksAndShares() throws Exception {
        launchMain();
        Intent genre = new Intent(app, ActivityListStream.class).putExtra("item", "electro");
        ActivityListStream screen = Robolectric.buildActivity(ActivityListStream.class, genre).setup().get();
        // The genre list fills asynchronously, so the test waits until both of its two tracks have
        // arrived before taking a row.
        Device.waitUntil(() -> screen.tracks.size() == 2);
        View row = row(screen.listView, 0);
        Track track = (Track) screen.tracks.get(0);
        assertEquals(R.drawable.ic_heart_gr, icon(row, R.id.btnFavoriest));

        row.findViewById(R.id.btnFavoriest).performClick();
        assertTrue(MediaUtils.trackExists(app, track));
        assertEquals(R.drawable.ic_heart_pk, icon(row, R.id.btnFavoriest));
        row.findViewById(R.id.btnFavoriest).performClick();
        assertFalse(MediaUtils.trackExists(app, track));
        assertEquals(R.drawable.ic_heart_gr, icon(row, R.id.btnFavoriest));

        menu(row, R.id.item_play);
        assertSame(screen.tracks, service.getPlaylist());
        assertEquals(0, service.getCurrentIndex());

        // The second heart tap left the track unsaved, so this save is what makes it exist again.
        menu(row, R.id.item_to_favoriest);
        assertTrue(MediaUtils.trackExists(app, track));

        menu(row, R.id.item_to_playlist);
        assertNotNull(screen.getFragmentManager().findFragmentByTag("dialog"));

        menu(row, R.id.item_share);
        // The first row's track is number 131, and the shared text must be exactly its permalink
        // string.
        assertTrue(track.getPermalinkUrl().endsWith("/tracks/131"));
        assertEquals(track.getPermalinkUrl(), shared(screen));
    }
}
