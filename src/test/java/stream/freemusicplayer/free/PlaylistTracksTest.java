/*
 * Drives the screen that lists one playlist's tracks and checks each action a row offers. The
 * screen is opened with the playlist id in the "item" extra. Tapping a row starts the player
 * screen with the whole track list and the tapped index. The heart and the row menu add or remove
 * the track as a favourite, checked through MediaUtils.trackExists. The menu also opens the
 * playlist picker, shares the track's permalink and removes the track from the playlist. All steps
 * use one row and its first track, so each step starts from the favourite state the step before it
 * left.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.orm.SugarContext;

import org.junit.Test;
import org.robolectric.Robolectric;

import stream.freemusicplayer.free.models.PlayList;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.models.TrackInPlaylist;
import stream.freemusicplayer.free.parser.MediaUtils;

public class PlaylistTracksTest extends AppTest {

    @Test
    public void aPlaylistsTracksPlayToggleTheHeartAndTheMenuActs() {
        PlayList road = roadPlaylist();
        // The id is turned into a string by concatenating it with "", so the screen receives it as
        // a string extra.
        Intent open = new Intent(app, ActivityTrackInPlaylist.class).putExtra("item", road.getId() + "");
        ActivityTrackInPlaylist screen = Robolectric.buildActivity(ActivityTrackInPlaylist.class, open).setup().get();
        Device.idle();
        // The two rows are the two tracks that the Road playlist is built with.
        assertEquals(2, screen.listView.getAdapter().getCount());

        tapRow(screen.listView, 1);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("index", -1));
        // The "items" extra carries the whole list, so entry 1 of it is the tapped second row's
        // track.
        assertEquals("Song 102", ((Track) ((java.util.List) player.getSerializableExtra("items")).get(1)).getTitle());

        View row = row(screen.listView, 0);
        Track first = (Track) screen.tracks.get(0);
        row.findViewById(R.id.btnFavoriest).performClick();
        assertTrue(MediaUtils.trackExists(app, first));
        assertEquals(R.drawable.ic_heart_pk, icon(row, R.id.btnFavoriest));
        row.findViewById(R.id.btnFavoriest).performClick();
        assertFalse(MediaUtils.trackExists(app, first));

        // The second heart tap left the track unsaved, so the menu's save further down is what
        // makes trackExists true again.
        menu(row, R.id.item_play);
        assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("index", -1));
        menu(row, R.id.item_to_favoriest);
        assertTrue(MediaUtils.trackExists(app, first));
        menu(row, R.id.item_to_playlist);
        assertNotNull(screen.getFragmentManager().findFragmentByTag("dialog"));
        menu(row, R.id.item_share);
        assertEquals("http://tracks.test/tracks/101", shared(screen));

        menu(row, R.id.item_remove);
        // Sugar is set up again before the database is read directly. The playlist starts with two
        // track rows, so one left means only the removed track went.
        SugarContext.init(app);
        assertEquals(1, TrackInPlaylist.find(TrackInPlaylist.class, "playlist_id = ?", road.getId() + "").size());
    }
}
