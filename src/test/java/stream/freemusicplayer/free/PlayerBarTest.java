/*
 * Walks the main screen's small player bar through one session on a 180 s stream. The bar appears
 * once a list is set, and play and pause swap its icon. The clock and slider follow the position,
 * and a drag seeks. The heart saves a favourite, and next and previous wrap around the three
 * tracks. Play during a slow load turns autoplay off. Taps on the bar or its art open the player
 * screen, and close stops playback, removes the notification and hides the bar.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import stream.freemusicplayer.free.parser.MediaUtils;
import stream.freemusicplayer.free.services.ServicePlayer;

public class PlayerBarTest extends AppTest {

    @Test
    public void theBarFollowsPlaybackAndItsButtonsSliderAndTapsAct() {
        ActivityMain main = launchMain();
        View bar = main.findViewById(R.id.smallPlayer);
        assertEquals(View.GONE, bar.getVisibility());
        // Index 2 makes "Paper Hearts" the current track.
        MediaUtils.setPlayList(main, threeTracks(), 2);
        Device.idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Paper Hearts", text(bar, R.id.tvTitle));
        assertEquals(R.drawable.ic_heart, icon(bar, R.id.btnFavoriest));

        // Setting the list starts playback, so the first tap pauses.
        ActivityMain.playButton.performClick();
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_play, icon(bar, R.id.btnPlay));
        ActivityMain.playButton.performClick();
        assertTrue(service.isPlaying());
        assertEquals(R.drawable.ic_stop, icon(bar, R.id.btnPlay));

        // 45.2 s of looper time show as 0:45, and 45 200 of 180 000 ms is 25 percent once
        // truncated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(45_200));
        assertEquals("0:45", text(bar, R.id.time_current));
        assertEquals("3:00", text(bar, R.id.player_end_time));
        assertEquals(25, ActivityMain.seekBar.getProgress());
        SeekBar.OnSeekBarChangeListener drag = shadowOf(ActivityMain.seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(ActivityMain.seekBar);
        // Progress 50 of a 180 s stream seeks to 90 s.
        ActivityMain.seekBar.setProgress(50);
        drag.onStopTrackingTouch(ActivityMain.seekBar);
        Device.idle();
        assertEquals(90, service.getCurrentPosition() / 1000);

        ActivityMain.favoriteButton.performClick();
        assertEquals(R.drawable.ic_heart_pk, icon(bar, R.id.btnFavoriest));

        // Next from the last of three tracks wraps to index 0, and previous from 0 wraps back to
        // 2.
        ActivityMain.nextButton.performClick();
        assertEquals(0, service.getCurrentIndex());
        assertEquals("Love Is Loud", text(bar, R.id.tvTitle));
        ActivityMain.prevButton.performClick();
        assertEquals(2, service.getCurrentIndex());

        // a slow stream: play while it loads switches autoplay off
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Device.STREAM_LENGTH_MS, 1000));
        // MediaInfo's second value delays preparation by 1000 ms, so the track at index 1 is still
        // loading when play is tapped.
        ActivityMain.prevButton.performClick();
        ActivityMain.playButton.performClick();
        assertEquals(R.drawable.ic_play, icon(bar, R.id.btnPlay));
        // Two seconds outlast the 1000 ms preparation: loading has ended, yet nothing plays
        // because autoplay is off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(service.isLoading());
        assertFalse(service.isPlaying());

        bar.performClick();
        assertEquals(ActivityPlayer.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.song_img).performClick();
        assertEquals(ActivityPlayer.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Playback is started again so close has something to stop.
        ActivityMain.playButton.performClick();
        assertTrue(service.isPlaying());
        ActivityMain.closeButton.performClick();
        Device.idle();
        assertFalse(service.isPlaying());
        assertNull(shadowOf(ServicePlayer.notificationManager).getNotification(ServicePlayer.NOTIFICATION_ID));
        assertEquals(View.GONE, bar.getVisibility());
    }
}
