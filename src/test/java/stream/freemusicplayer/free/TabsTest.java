/*
 * Checks that the tab strip and the pager follow each other both ways. Clicking a label moves the
 * pager, and setting the pager item moves the label selection and the underline. The underline is
 * found by drawing the strip onto a bitmap canvas and searching Robolectric's record of drawn
 * rectangles for the tabIndication colour. Before each check, the pager's smooth scroll is
 * advanced by hand, one frame at a time.
 */
package stream.freemusicplayer.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;

public class TabsTest extends AppTest {

    /** Where the strip draws its selection underline, in the colour given for it. */
    private static int indicatorLeft(ActivityMain main, ViewGroup strip) {
        // The strip must already be laid out: the bitmap takes the strip's width and height, and
        // createBitmap rejects a zero size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888));
        strip.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        int indicator = main.getResources().getColor(R.color.tabIndication);
        for (int i = 0; i < drawn.getRectPaintHistoryCount(); i++) {
            // The first rectangle in the indicator colour is taken. Returning -1 when none is
            // drawn makes the check fail against any laid-out label's left edge.
            if (drawn.getDrawnRect(i).paint.getColor() == indicator) {
                return (int) drawn.getDrawnRect(i).left;
            }
        }
        return -1;
    }

    /** The screen's frames for a second: the pager's smooth scroll runs as they are drawn. */
    private static void frames(ActivityMain main) {
        // Sixty steps of 16 ms come to 960 ms, about one second at 60 frames per second.
        // computeScroll after each step advances the scroller as a draw pass would.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.viewPager.computeScroll();
        }
    }

    private static void assertSelected(ViewGroup strip, int selected) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Only the expected label may be selected; every other label must report not selected.
            assertEquals(i == selected, strip.getChildAt(i).isSelected());
        }
    }

    @Test
    public void tappingALabelSwitchesThePageAndPagingMovesTheIndicator() {
        ActivityMain main = launchMain();
        ViewGroup strip = (ViewGroup) main.tabLayout.getChildAt(0);
        strip.getChildAt(2).performClick();
        frames(main);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertSelected(strip, 2);
        assertEquals(strip.getChildAt(2).getLeft(), indicatorLeft(main, strip));

        main.viewPager.setCurrentItem(1);
        frames(main);
        assertSelected(strip, 1);
        assertEquals(strip.getChildAt(1).getLeft(), indicatorLeft(main, strip));
    }
}
