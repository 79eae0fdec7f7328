package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;

import com.orm.SugarContext;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPopupMenu;

import stream.freemusicplayer.free.models.PlayList;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.models.TrackInPlaylist;
import stream.freemusicplayer.free.services.ServicePlayer;
import trackserver.TrackServer;

/**
 * Each test starts as a fresh process would: the player's static state cleared, the track server
 * stand-in answering and the player service ready to be bound.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected ServicePlayer service;
    private TrackServer server;

    @Before
    public void startDevice() throws Exception {
        ServicePlayer.playing = false;
        ServicePlayer.loading = false;
        ServicePlayer.autoPlay = true;
        ServicePlayer.shuffle = false;
        ServicePlayer.repeat = false;
        ServicePlayer.currentIndex = 0;
        ActivityMain.player = null;
        // a user taps the screen: it is in touch mode, with no row selected by keys
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        app = RuntimeEnvironment.getApplication();
        server = TrackServer.start(app.getString(R.string.server_api));
        service = Device.servePlayer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A track as TrackJsonParser makes it from an answer without artwork. */
    protected static Track track(int id, String title) {
        Track track = new Track();
        track.setRemote_id(id);
        track.setTitle(title);
        track.setArtist("Artist " + id);
        track.setThumb("null");
        track.setPath("http://tracks.test/stream/" + id + "?client_id=local-client");
        track.setPermalinkUrl("http://tracks.test/tracks/" + id);
        return track;
    }

    /** A playlist "Road" saved with tracks 101 and 102, as the playlist picker saves them. */
    protected PlayList roadPlaylist() {
        SugarContext.init(app);
        PlayList road = new PlayList("Road");
        road.save();
        for (int id : new int[] {101, 102}) {
            TrackInPlaylist entry = new TrackInPlaylist();
            entry.copyObject(track(id, "Song " + id));
            entry.setPlaylistId(road.getId()).save();
        }
        return road;
    }

    /** The text that the screen's last share chooser carries. */
    protected static String shared(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    protected static ArrayList<Track> threeTracks() {
        ArrayList<Track> list = new ArrayList<>();
        list.add(track(101, "Love Is Loud"));
        list.add(track(102, "Summer Love"));
        list.add(track(103, "Paper Hearts"));
        return list;
    }

    protected static ActivityMain launchMain() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Device.idle();
        return main;
    }

    /** Swipes the main screen to a tab and gives back that tab's fragment. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(ActivityMain main, int index) {
        main.viewPager.setCurrentItem(index);
        Device.idle();
        return (T) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }

    protected static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.lst);
    }

    /** Scrolls a row into view and taps it. */
    protected static View tapRow(ListView list, int position) {
        View row = row(list, position);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Device.idle();
        return row;
    }

    protected static View row(ListView list, int position) {
        list.setSelection(position);
        Device.idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Opens a row's menu and picks one of its items. */
    protected static void menu(View row, int itemId) {
        row.findViewById(R.id.btnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        Device.idle();
    }

    protected static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
