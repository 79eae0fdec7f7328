/*
 * Builds a Track from one JSON track object using the key names in Track's TAG_ constants, adding
 * a client_id query parameter from a string resource to the stream address. A missing key or
 * wrongly typed value throws, which is logged and turns the result into null, so callers must
 * check for null.
 */
package stream.freemusicplayer.free.parser;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.Track;

public class TrackJsonParser {

	public static Track parseTrack(Context ctx, JSONObject track) {
		Track result = new Track();
		
		try {
			int id = track.getInt(Track.TAG_ID);

			String title = track.getString(Track.TAG_TITLE);
			
			String artist = track.getJSONObject(Track.TAG_USER).getString(Track.TAG_ARTIST);
			String path = track.getString(Track.TAG_SC_PATH) + "?client_id=" + ctx.getResources().getString(R.string.soundcloud_client_id);
			String thumb = track.getString(Track.TAG_THUMB);
			String downloadable = track.getString(Track.TAG_DOWNLOADABLE);
			String permalinkUrl = track.getString(Track.TAG_PERMALINK_URL);
			
			result.setRemote_id(id);
			result.setTitle(title);
			result.setArtist(artist);
			result.setThumb(thumb);
			result.setPath(path);
			result.setDownloadable(downloadable);
			result.setPermalinkUrl(permalinkUrl);
			// getString returns a JSON boolean as text, so download_url is read only when
			// downloadable is true.
			if(downloadable.equals("true")){
				String downloadUrl = track.getString(Track.TAG_DOWNLOAD);
				result.setDownload_url(downloadUrl);
			}
			return result;
		} catch (Exception e) {
			Log.w("PARSER TAG", e.toString());
			return null;
		}
	}
}
