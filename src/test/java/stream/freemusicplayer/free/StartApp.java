/*
 * Starts the track server at the address in the server_api string before any screen is built, so
 * the screens' first requests can be answered. Splash runs until it starts its next activity.
 * ActivityMain is then built from that same intent, and the test prints the tab labels and every
 * row of the first fragment's list. The server is stopped in finally, so a failing step does not
 * leave it running.
 */
package stream.freemusicplayer.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import trackserver.TrackServer;

/**
 * The start (README): runs the app from its launcher, Splash, on Robolectric as the host, with the
 * track server stand-in, and prints what the main screen shows. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrackServer server = TrackServer.start(app.getString(R.string.server_api));
        try {
            Device.servePlayer();
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            Device.idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Splash is expected to have started a next activity by this point; getShortClassName
            // prints where it went.
            System.out.println("Splash: no ad to show, on to " + next.getComponent().getShortClassName());

            ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
            Device.idle();
            System.out.println("Main screen tabs:");
            // The tab strip is the TabLayout's first child, and each of its children is one tab
            // label, read here as a TextView.
            ViewGroup strip = (ViewGroup) main.tabLayout.getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                System.out.println("  [" + i + "] " + ((TextView) strip.getChildAt(i)).getText());
            }
            // The first fragment of the support manager is taken to be the genres tab, and its
            // list is found by the lst id.
            Fragment genres = main.getSupportFragmentManager().getFragments().get(0);
            ListView list = (ListView) genres.getView().findViewById(R.id.lst);
            System.out.println("Genres tab:");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Rows are built straight from the adapter with no recycled view, so every entry
                // prints, including rows that are off screen.
                View row = list.getAdapter().getView(i, null, list);
                System.out.println("  " + ((TextView) row.findViewById(R.id.tvTitle)).getText());
            }
        } finally {
            server.stop();
        }
    }
}
