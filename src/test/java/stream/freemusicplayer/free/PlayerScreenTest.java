/*
 * Drives ActivityPlayer as a user would. The first test starts it through MediaUtils.startPlayer
 * with three tracks at index 1. It then checks playback, the turning art, play and pause, wrapping
 * next and previous, the shuffle and repeat icons, the favourite and the clock. It goes on to the
 * notification broadcasts, the playlist dialog, sharing, the current list and back. The second
 * test opens the screen without extras and checks that it shows the track the service already
 * plays.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;
import stream.freemusicplayer.free.services.ServicePlayer;

public class PlayerScreenTest extends AppTest {

    /**
     * Idling after setup lets the service connection call back, so the screen has drawn the
     * service's state before any assert.
     */
    private ActivityPlayer open(Intent intent) {
        ActivityPlayer screen = Robolectric.buildActivity(ActivityPlayer.class, intent).setup().get();
        Device.idle();
        return screen;
    }

    /**
     * Idling after the click runs any posted work before the asserts.
     */
    private void click(ActivityPlayer screen, int id) {
        screen.findViewById(id).performClick();
        Device.idle();
    }

    @Test
    public void thePlayerScreenPlaysItsListAndItsControlsAct() {
        MediaUtils.startPlayer(app, threeTracks(), 1);
        // startPlayer's intent carries the list and index 1 as extras, so the bound screen asks
        // the service to play them.
        ActivityPlayer screen = open(shadowOf(app).getNextStartedActivity());
        assertEquals(1, service.getCurrentIndex());
        assertTrue(service.isPlaying());
        assertEquals("Summer Love", screen.titleView.getText().toString());
        assertEquals("Artist 102", screen.artistView.getText().toString());
        // The tracks' thumb "null" is never loaded, so the default cover3 art stays.
        assertEquals(R.drawable.cover3, icon(screen.getWindow().getDecorView(), R.id.imgAlbumArt));
        assertSame(screen.rotation, screen.albumArtView.getAnimation());

        click(screen, R.id.btnPlay);
        assertFalse(service.isPlaying());
        assertNull(screen.albumArtView.getAnimation());
        assertEquals(R.drawable.ic_play, icon(screen.getWindow().getDecorView(), R.id.btnPlay));
        click(screen, R.id.btnPlay);
        assertTrue(service.isPlaying());
        assertSame(screen.rotation, screen.albumArtView.getAnimation());

        // From index 1, two taps reach 2 and then wrap to 0.
        click(screen, R.id.btnNext);
        click(screen, R.id.btnNext);
        assertEquals(0, service.getCurrentIndex());
        assertEquals("Love Is Loud", screen.titleView.getText().toString());
        // Previous from index 0 wraps to the last track, 2.
        click(screen, R.id.btnPrev);
        assertEquals(2, service.getCurrentIndex());
        assertEquals("Paper Hearts", screen.titleView.getText().toString());

        click(screen, R.id.btnShuffle);
        assertTrue(service.isShuffle());
        assertEquals(R.drawable.ic_shuffe_gr, icon(screen.getWindow().getDecorView(), R.id.btnShuffle));
        click(screen, R.id.btnShuffle);
        assertFalse(service.isShuffle());
        click(screen, R.id.btnRepeat);
        assertTrue(service.isRepeat());
        assertEquals(R.drawable.ic_repeat_gr, icon(screen.getWindow().getDecorView(), R.id.btnRepeat));
        click(screen, R.id.btnRepeat);

        // The favourite saved is the current track, at index 2.
        click(screen, R.id.btnFavoriest);
        assertTrue(MediaUtils.trackExists(app, (Track) service.getPlaylist().get(2)));
        assertEquals(R.drawable.ic_heart_pk, icon(screen.getWindow().getDecorView(), R.id.btnFavoriest));

        // After 45.2 s the clock shows the service's formatted position, and the end time shows
        // the 180 000 ms stream as 3:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(45_200));
        assertEquals(MediaUtils.formatDuration(service.getCurrentPosition()), screen.timeCurrentView.getText().toString());
        assertEquals("3:00", screen.endTimeView.getText().toString());

        // the notification's buttons reach the screen through the service's broadcasts
        app.sendBroadcast(new Intent(ServicePlayer.ACTION_NEXT));
        Device.idle();
        assertEquals("Love Is Loud", screen.titleView.getText().toString());
        // A pause broadcast turns the play button back to its play icon.
        app.sendBroadcast(new Intent(ServicePlayer.ACTION_PAUSE));
        Device.idle();
        assertEquals(R.drawable.ic_play, icon(screen.getWindow().getDecorView(), R.id.btnPlay));

        // The add button opens a dialog fragment tagged "dialog".
        click(screen, R.id.btnAddPlaylist);
        assertNotNull(screen.getFragmentManager().findFragmentByTag("dialog"));
        click(screen, R.id.btnShare);
        // The ACTION_NEXT broadcast wrapped playback to index 0, so the share carries track 101's
        // permalink.
        assertEquals("http://tracks.test/tracks/101", shared(screen));

        // The current list screen is built from the intent the button started, holding the
        // service's three tracks.
        click(screen, R.id.btnCurrentList);
        ActivityCurrentList current = Robolectric.buildActivity(ActivityCurrentList.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Device.idle();
        assertEquals(3, current.listView.getAdapter().getCount());
        tapRow(current.listView, 1);
        // Tapping row 1 starts a new player screen at index 1, and the service moves there.
        assertEquals(1, open(shadowOf(app).getNextStartedActivity()).currentIndex);
        assertEquals(1, service.getCurrentIndex());

        // The back button finishes the screen.
        click(screen, R.id.btnBack);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startedWithoutAListItShowsWhatTheServicePlays() {
        // The service plays index 2 before the screen opens, so the screen without extras adopts
        // that index.
        service.play(2, threeTracks());
        Device.idle();
        ActivityPlayer screen = open(new Intent(app, ActivityPlayer.class));
        assertEquals("Paper Hearts", screen.titleView.getText().toString());
        assertEquals(2, service.getCurrentIndex());
        assertTrue(service.isPlaying());
    }
}
