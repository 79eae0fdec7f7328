/*
 * An empty package-private class with no fields or methods.
 */
package stream.freemusicplayer.free;

class EmptyMarker {}
