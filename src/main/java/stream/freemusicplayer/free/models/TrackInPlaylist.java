/*
 * Track row tied to a playlist by playlistId, which queries match as playlist_id.
 */
package stream.freemusicplayer.free.models;

public class TrackInPlaylist extends Track {

	long playlistId;

	public long getPlaylistId() {
		return playlistId;
	}

	public TrackInPlaylist setPlaylistId(long playlistId) {
		this.playlistId = playlistId;
		return this;
	}
}
