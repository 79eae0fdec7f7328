package stream.freemusicplayer.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stream.freemusicplayer.free.services.ServicePlayer;

/**
 * The device's part, which Robolectric leaves to the tests and the start: the bound player
 * service, stream lengths for the MediaPlayer shadow, and turning the main looper.
 */
public final class Device {
    public static final int STREAM_LENGTH_MS = 180_000;

    private Device() {
    }

    /** Creates ServicePlayer as the system would and answers bindService with its binder. */
    public static ServicePlayer servePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        ServicePlayer service = Robolectric.buildService(ServicePlayer.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ServicePlayer.class), service.onBind(null));
        ShadowMediaPlayer.setMediaInfoProvider(
                source -> new ShadowMediaPlayer.MediaInfo(STREAM_LENGTH_MS, 0));
        return service;
    }

    /** Runs what the main looper has due, and the frames of the next few milliseconds. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Turns the main looper until the condition holds, as answers from other threads arrive. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
