/*
 * Shows the playlist picker for track 131, with an artwork address, and checks its two paths. OK
 * saves a TrackInPlaylist row for each checked playlist and copies the track's thumb onto the
 * playlist. With nothing checked, OK leaves the dialog open. The neutral button opens a second
 * dialog for a new playlist's name. That dialog likewise stays open with an empty name and saves a
 * PlayList once a name is typed.
 */
package stream.freemusicplayer.free.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.orm.SugarContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stream.freemusicplayer.free.ActivityMain;
import stream.freemusicplayer.free.AppTest;
import stream.freemusicplayer.free.Device;
import stream.freemusicplayer.free.models.PlayList;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.models.TrackInPlaylist;

public class PlaylistPickerTest extends AppTest {

    private static final String ART = "http://tracks.test/artwork/131.jpg";

    /**
     * Builds the picker as the app does, with the track serialised under "item", and shows it
     * under the "dialog" tag. It idles before returning the dialog, so the dialog's views exist.
     */
    private AlertDialog pick(ActivityMain main) {
        PlaylistSelectDialog picker = PlaylistSelectDialog.newInstance();
        Track electric = track(131, "Electric Love");
        electric.setThumb(ART);
        Bundle args = new Bundle();
        args.putSerializable("item", electric);
        picker.setArguments(args);
        picker.show(main.getFragmentManager(), "dialog");
        Device.idle();
        return (AlertDialog) picker.getDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.idle();
    }

    @Test
    public void okSavesTheTrackIntoEachCheckedPlaylistAndNeedsOneChecked() {
        // Sugar is set up here so the two playlists can be saved before the main screen launches.
        SugarContext.init(app);
        new PlayList("Road").save();
        PlayList gym = new PlayList("Gym");
        gym.save();
        AlertDialog dialog = pick(launchMain());
        ok(dialog);
        // OK with no playlist checked must leave the picker showing.
        assertTrue(dialog.isShowing());

        // Row 1 is checked, and the assertions below expect it to be Gym, the second playlist
        // saved.
        tapRow((ListView) shadowOf(dialog).getView(), 1);
        ok(dialog);
        assertFalse(dialog.isShowing());
        SugarContext.init(app);
        List<TrackInPlaylist> saved = TrackInPlaylist.listAll(TrackInPlaylist.class);
        // Only the checked playlist gets a row, so Road stays empty.
        assertEquals(1, saved.size());
        assertEquals((long) gym.getId(), saved.get(0).getPlaylistId());
        assertEquals("Electric Love", saved.get(0).getTitle());
        // The thumb set on the track before showing the picker ends up as Gym's playlist thumb.
        assertEquals(ART, PlayList.findById(PlayList.class, gym.getId()).getPlaylistThumb());
    }

    @Test
    public void createPlaylistSavesANamedPlaylistAndWaitsForAName() {
        AlertDialog picker = pick(launchMain());
        picker.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Device.idle();
        AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
        // OK with the name box still empty must keep the create dialog showing.
        ok(create);
        assertTrue(create.isShowing());

        ((EditText) shadowOf(create).getView()).setText("Run");
        ok(create);
        assertFalse(create.isShowing());
        SugarContext.init(app);
        assertEquals("Run", PlayList.listAll(PlayList.class).get(0).getName());
    }
}
