/*
 * Follows the launch path from Splash to ActivityMain. Splash finishes itself after starting
 * ActivityMain. ActivityMain shows four labels that match the tabs_title array, holds the test's
 * player service in its static player field and logs a screenview under the Analytics tag. The
 * test then checks the double-back exit: a first back only shows a toast, and a second back after
 * two seconds counts as a first again. Only two presses close together finish the screen.
 * Destroying the controller must unbind the player connection.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void splashGoesOnToTheMainScreenWhichAsksForASecondBackBeforeLeaving() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Device.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class, next).setup();
        ActivityMain main = controller.get();
        Device.idle();
        ViewGroup strip = (ViewGroup) main.tabLayout.getChildAt(0);
        String[] titles = app.getResources().getStringArray(R.array.tabs_title);
        // The strip must hold exactly four labels, and the loop below checks them one by one
        // against the array.
        assertEquals(4, strip.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertSame(service, ActivityMain.player);
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("screenview"));

        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Idling the main looper for two seconds lets the first press expire, so the next press is
        // handled as a new first press and not as the confirming one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        controller.destroy();
        // Robolectric records each unbind, so this shows that destroying the screen released its
        // playerConnection.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(main.playerConnection));
    }
}
