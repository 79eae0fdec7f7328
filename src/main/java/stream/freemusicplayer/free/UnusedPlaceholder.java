package stream.freemusicplayer.free;

/**
 * Declares no fields or methods and has no behaviour of its own.
 */
class UnusedPlaceholder {}
