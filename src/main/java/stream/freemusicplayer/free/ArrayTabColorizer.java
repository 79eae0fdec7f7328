/*
 * Supplies tab indicator colors from an array, cycling through it by position.
 */
package stream.freemusicplayer.free;

class ArrayTabColorizer implements TabColorizer {
    private int[] colors;

    @Override
    public final int getIndicatorColor(int position) {
        // With two colors, position 3 gets colors[1].
        return colors[position % colors.length];
    }

    void setColors(int... colors) {
        this.colors = colors;
    }
}
