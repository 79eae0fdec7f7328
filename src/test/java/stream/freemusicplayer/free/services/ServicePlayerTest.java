/*
 * Tests drive ServicePlayer under Robolectric and check both its playback state and the
 * notification it posts: play, pause, seek, the end of a track, player errors, the notification's
 * button broadcasts and phone-state broadcasts. Work the service hands to the main looper only
 * happens when the test idles, so each step that starts something is followed by Device.idle() or
 * by advancing the clock before its assertions. The static ServicePlayer.notificationManager,
 * player and playing fields are read directly to see the posted notification, raise player errors
 * and check the playing flag.
 */
package stream.freemusicplayer.free.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;

import stream.freemusicplayer.free.AppTest;
import stream.freemusicplayer.free.Device;
import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

public class ServicePlayerTest extends AppTest {

    private View notificationView() {
        // Robolectric's shadow gives null when nothing is posted under this id, so tests that
        // expect no notification call getNotification directly rather than this helper.
        Notification notification = shadowOf(ServicePlayer.notificationManager).getNotification(ServicePlayer.NOTIFICATION_ID);
        // apply() inflates the RemoteViews into real views so that text and icons can be read from
        // them.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Idling after the broadcast lets the receiver act before the caller asserts.
        Device.idle();
    }

    private static void trackEnds() {
        // Moving the main looper's clock forward by one stream's length runs the end-of-track
        // callback due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Device.STREAM_LENGTH_MS));
    }

    @Test
    public void playPreparesThenStartsAndTheNotificationShowsTheTrack() {
        // play() only starts preparing, so the track is loading and not yet playing until the
        // looper is idled.
        service.play(1, threeTracks());
        assertTrue(service.isLoading());
        assertFalse(service.isPlaying());
        Device.idle();
        assertFalse(service.isLoading());
        assertTrue(service.isPlaying());
        View notification = notificationView();
        assertEquals("Summer Love", text(notification, R.id.txtTitle));
        assertEquals("Artist 102", text(notification, R.id.txtArtist));

        service.pause();
        assertFalse(service.isPlaying());
        service.resume();
        assertTrue(service.isPlaying());
        // The seek completes asynchronously, so the test idles before reading the position in
        // milliseconds: 60,000 / 1000 = 60.
        service.seekTo(60_000);
        Device.idle();
        assertEquals(60, service.getCurrentPosition() / 1000);
    }

    @Test
    public void autoplaySwitchedOffOrAPauseWhileLoadingLeavesTheTrackStill() {
        service.play(0, threeTracks());
        // Autoplay is switched off before preparation finishes, so the prepared track stays
        // stopped and no notification is posted.
        service.setAutoPlay(false);
        Device.idle();
        assertFalse(service.isLoading());
        assertFalse(service.isPlaying());
        assertNull(shadowOf(ServicePlayer.notificationManager).getNotification(ServicePlayer.NOTIFICATION_ID));

        service.play(1, threeTracks());
        // Pausing while still loading also keeps the track from starting once it is prepared.
        service.pause();
        Device.idle();
        assertFalse(service.isPlaying());
    }

    @Test
    public void theEndOfATrackPlaysTheNextWrappingRepeatingOrShuffledAndAnErrorSkips() {
        service.play(1, threeTracks());
        Device.idle();
        // Starting at index 1 of three tracks, one end moves to 2 and the next wraps round to 0.
        trackEnds();
        assertEquals(2, service.getCurrentIndex());
        trackEnds();
        assertEquals(0, service.getCurrentIndex());
        assertTrue(service.isPlaying());

        // An error on track 0 skips to the next track, index 1, and playback continues.
        shadowOf(ServicePlayer.player).invokeErrorListener(1, 0);
        Device.idle();
        assertEquals(1, service.getCurrentIndex());
        assertTrue(service.isPlaying());

        // With repeat on, the end of track 1 plays track 1 again.
        service.setRepeat(true);
        trackEnds();
        assertEquals(1, service.getCurrentIndex());
        assertTrue(service.isPlaying());

        service.setRepeat(false);
        service.setShuffle(true);
        trackEnds();
        // Shuffle picks at random, so only the range 0..2 is checked.
        assertTrue(service.getCurrentIndex() >= 0 && service.getCurrentIndex() < 3);
        assertTrue(service.isPlaying());

        // once every track of the list has failed, nothing is tried again
        service.play(0, new ArrayList<>(threeTracks().subList(0, 1)));
        // With a single-track list, that failing track leaves no other to try, so playback stops
        // and the button shows the play icon.
        shadowOf(ServicePlayer.player).invokeErrorListener(1, 0);
        Device.idle();
        assertFalse(ServicePlayer.playing);
        assertEquals(R.drawable.ic_play, icon(notificationView(), R.id.btnPlay));
    }

    @Test
    public void theNotificationsButtonsAndThePhoneAct() {
        service.play(0, threeTracks());
        Device.idle();
        send(new Intent(ServicePlayer.ACTION_PAUSE));
        assertFalse(service.isPlaying());
        // The notification's play button switches to the play icon while paused.
        assertEquals(R.drawable.ic_play, icon(notificationView(), R.id.btnPlay));
        send(new Intent(ServicePlayer.ACTION_PLAY));
        assertTrue(service.isPlaying());

        // Previous from index 0 wraps to the last track, 2, and next from 2 wraps back to 0.
        send(new Intent(ServicePlayer.ACTION_PREV));
        assertEquals(2, service.getCurrentIndex());
        send(new Intent(ServicePlayer.ACTION_NEXT));
        assertEquals(0, service.getCurrentIndex());
        assertEquals("Love Is Loud", text(notificationView(), R.id.txtTitle));

        // The favourite action toggles: the first send stores the current track and shows the pink
        // heart, the second shows the plain heart again.
        send(new Intent(ServicePlayer.ACTION_UPFAVO).putExtra("noti", true));
        assertTrue(MediaUtils.trackExists(app, (Track) service.getPlaylist().get(0)));
        assertEquals(R.drawable.ic_heart_pk, icon(notificationView(), R.id.btnFavoriest));
        send(new Intent(ServicePlayer.ACTION_UPFAVO).putExtra("noti", true));
        assertEquals(R.drawable.ic_heart, icon(notificationView(), R.id.btnFavoriest));

        // A ringing phone pauses playback and the return to idle resumes it.
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
        assertFalse(service.isPlaying());
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra("state", TelephonyManager.EXTRA_STATE_IDLE));
        assertTrue(service.isPlaying());
        // a call that ends leaves a pause of the user's own
        send(new Intent(ServicePlayer.ACTION_PAUSE));
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra("state", TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(service.isPlaying());

        // Closing stops playback and removes the notification, so getNotification is used here
        // because notificationView() would fail on the null.
        send(new Intent(ServicePlayer.ACTION_CLOSE));
        assertFalse(service.isPlaying());
        assertNull(shadowOf(ServicePlayer.notificationManager).getNotification(ServicePlayer.NOTIFICATION_ID));
    }
}
