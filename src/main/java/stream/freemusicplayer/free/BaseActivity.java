package stream.freemusicplayer.free;

/**
 * Common base of the main screen and the genre list.
 */
public class BaseActivity extends android.support.v7.a.q {
}
