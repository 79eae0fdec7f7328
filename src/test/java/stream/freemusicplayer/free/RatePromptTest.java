/*
 * Checks when the rating dialog appears on the main screen, finding it by its "plain-dialog"
 * fragment tag. Each launch builds a fresh ActivityMain. Instead of waiting, the test moves the
 * stored first-launch time back. Between them, the two tests show the dialog needs both a day
 * since the first launch and a third launch; a third launch within the day is not enough.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

public class RatePromptTest extends AppTest {

    private ActivityMain launch() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Device.idle();
        return main;
    }

    /** The prompt keeps the date of the first launch in its preferences. */
    private void twoDaysGoBy() {
        // Two days back leaves a clear margin over the one-day wait the tests describe.
        long twoDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2);
        // commit writes synchronously, so the very next launch already reads the moved time.
        app.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE).edit()
                .putLong("first_launch", twoDaysAgo).commit();
    }

    @Test
    public void theRateDialogComesOnTheThirdLaunchADayAfterTheFirst() {
        assertNull(launch().getFragmentManager().findFragmentByTag("plain-dialog"));
        twoDaysGoBy();
        // This second launch comes after the time change and still shows nothing, so time alone
        // does not bring the dialog.
        assertNull(launch().getFragmentManager().findFragmentByTag("plain-dialog"));
        assertNotNull(launch().getFragmentManager().findFragmentByTag("plain-dialog"));
    }

    @Test
    public void theRateDialogWaitsForADayWhateverTheLaunches() {
        for (int i = 0; i < 3; i++) {
            assertNull(launch().getFragmentManager().findFragmentByTag("plain-dialog"));
        }
    }
}
