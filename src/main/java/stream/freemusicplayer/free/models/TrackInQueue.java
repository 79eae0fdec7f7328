/*
 * Track subtype that adds no fields or behavior of its own.
 */
package stream.freemusicplayer.free.models;

public class TrackInQueue extends Track {

}
