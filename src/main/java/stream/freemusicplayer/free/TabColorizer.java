/*
 * Supplies the indicator color for the tab at a given position.
 */
package stream.freemusicplayer.free;

public interface TabColorizer {
    public int getIndicatorColor(int position);
}
