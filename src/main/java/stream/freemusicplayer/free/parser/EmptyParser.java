/*
 * Package-private class with no members, so it holds no behavior.
 */
package stream.freemusicplayer.free.parser;

class EmptyParser {
}
