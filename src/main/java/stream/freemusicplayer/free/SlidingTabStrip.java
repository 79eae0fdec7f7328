/*
 * A row of tab views that also paints the selection underline. TabPageChangeListener passes in the
 * current page and scroll fraction through setSelectionState, which triggers a redraw. onDraw
 * places a bar under the selected tab and, as the fraction grows, slides the bar and blends its
 * color toward the next tab. Colors come from a custom TabColorizer when one is set, otherwise
 * from the ArrayTabColorizer.
 */
package stream.freemusicplayer.free;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class SlidingTabStrip extends LinearLayout {
    private final Paint bottomBorderPaint;
    private final Paint indicatorPaint;
    /**
     * Computes to 0 px, so the bottom border rectangle has no height.
     */
    private final int bottomBorderThickness;
    private final ArrayTabColorizer defaultColorizer;
    /**
     * The theme's foreground color with alpha 0x26 (38 of 255); the border paint uses it.
     */
    private final int defaultIndicatorColor;
    private final int selectedIndicatorThickness;
    /**
     * Page index from the latest setSelectionState; it must be below the child count, or
     * getChildAt returns null and onDraw throws.
     */
    private int selectedPosition;
    /**
     * Scroll fraction toward the next page, from 0 up to but not including 1.
     */
    private float positionOffset;
    /**
     * When null, onDraw uses defaultColorizer.
     */
    private TabColorizer customColorizer;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout with no background skips onDraw by default; this makes it run.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        defaultIndicatorColor = withAlpha(outValue.data, (byte) 0x26);

        defaultColorizer = new ArrayTabColorizer();
        // One fixed color until setSelectedIndicatorColors replaces the array.
        defaultColorizer.setColors(new int[]{-13615201});

        bottomBorderThickness = (int) (0 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultIndicatorColor);

        // 3dp, so 6 px at density 2.0.
        selectedIndicatorThickness = (int) (3 * density);
        indicatorPaint = new Paint();
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
     *              0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        // Ratio 0.25 with red channels 200 and 40 gives 50 + 30 = 80; the result is opaque, since
        // Color.rgb sets alpha to 255.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    void setSelectionState(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        // Requests a redraw so the bar follows each pager event.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final TabColorizer tabColorizer = (customColorizer != null)
                ? customColorizer
                : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // The fraction applies only when a next tab exists.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // With positionOffset 0.3 the color is 30% next tab and 70% current.
                    color = blendColors(nextColor, color, positionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Left edges 0 and 200 at offset 0.5 give 100.
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * right);
            }

            indicatorPaint.setColor(color);

            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, indicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    void setCustomTabColorizer(TabColorizer customTabColorizer) {
        customColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        // An empty array here would make getIndicatorColor divide by zero.
        defaultColorizer.setColors(colors);
        invalidate();
    }
}
