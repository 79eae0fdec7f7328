/*
 * Public class with no members, so it holds no state or behavior.
 */
package stream.freemusicplayer.free.util;

public class EmptyHolder {
    
}
