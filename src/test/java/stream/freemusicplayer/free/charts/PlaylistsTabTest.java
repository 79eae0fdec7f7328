/*
 * Works the playlists tab, index 3, starting from one saved playlist, Road, which holds two
 * tracks. Each step goes through the UI and then checks both the row text and the database. The
 * add button and the rename menu item each open a name dialog, which answer fills in. Tapping a
 * row starts ActivityTrackInPlaylist with the playlist id as a string. Removing a playlist deletes
 * it together with its TrackInPlaylist rows.
 */
package stream.freemusicplayer.free.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.orm.SugarContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stream.freemusicplayer.free.ActivityMain;
import stream.freemusicplayer.free.ActivityTrackInPlaylist;
import stream.freemusicplayer.free.AppTest;
import stream.freemusicplayer.free.Device;
import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.PlayList;
import stream.freemusicplayer.free.models.TrackInPlaylist;

public class PlaylistsTabTest extends AppTest {

    /** Types a name into the newest dialog's box and presses OK. */
    static void answer(String name) {
        // Only the newest dialog is used, so answer must come right after the click that opened
        // the dialog and before any other dialog is shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.idle();
    }

    @Test
    public void playlistsShowTheirCountAndAreAddedRenamedOpenedAndRemoved() {
        PlayList road = roadPlaylist();
        ActivityMain main = launchMain();
        PlaylistsFragment playlists = tab(main, 3);
        assertEquals("Road", text(row(playlists.listView, 0), R.id.tvTitle));
        // The total line shows how many tracks the playlist holds, two for Road.
        assertEquals("2 tracks", text(row(playlists.listView, 0), R.id.tvTotal));

        playlists.addButton.performClick();
        answer("Gym");
        // The new playlist is listed after Road, as row 1.
        assertEquals("Gym", text(row(playlists.listView, 1), R.id.tvTitle));
        SugarContext.init(app);
        assertEquals(2, PlayList.listAll(PlayList.class).size());

        menu(row(playlists.listView, 0), R.id.item_rename);
        answer("Road trip");
        assertEquals("Road trip", text(row(playlists.listView, 0), R.id.tvTitle));
        SugarContext.init(app);
        assertEquals("Road trip", PlayList.findById(PlayList.class, road.getId()).getName());

        tapRow(playlists.listView, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityTrackInPlaylist.class.getName(), opened.getComponent().getClassName());
        // The extra carries the id as text, the form the playlist's track screen is opened with.
        assertEquals(road.getId().toString(), opened.getStringExtra("item"));

        // Row 0 is still Road, now named Road trip, and it is the one removed.
        menu(row(playlists.listView, 0), R.id.item_remove);
        assertEquals(1, playlists.listView.getAdapter().getCount());
        SugarContext.init(app);
        assertEquals(1, PlayList.listAll(PlayList.class).size());
        // None of the removed playlist's track rows may be left behind.
        assertTrue(TrackInPlaylist.find(TrackInPlaylist.class, "playlist_id = ?", road.getId() + "").isEmpty());
    }
}
