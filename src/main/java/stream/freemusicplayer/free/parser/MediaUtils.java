/*
 * Static helpers for playback timing, Sugar ORM storage of tracks and playlists, sharing text,
 * starting the player screen, loading an ad and checking connectivity. Time helpers take
 * milliseconds and truncate to whole seconds before working. The storage helpers call
 * SugarContext.init before their queries and match saved tracks by title.
 */
package stream.freemusicplayer.free.parser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.orm.SugarContext;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.f;

import java.util.ArrayList;
import java.util.List;

import stream.freemusicplayer.free.ActivityMain;
import stream.freemusicplayer.free.ActivityPlayer;
import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.PlayList;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.models.TrackInPlaylist;

public class MediaUtils {

	/**
	 * Turns a percent into a position: 200,500 ms at 50 gives 200 s times 0.5, so 100,000 ms; the
	 * cast drops fractions, so 125,000 at 33 gives 41,000.
	 */
	public static int scaleByPercent(int currentProgress, int totalDuration) {
		return (int) ((totalDuration / 1000) * (currentProgress / 100.0)) * 1000;
	}

	/**
	 * Both values are cut to whole seconds first: 30,500 of 61,000 gives 30/61, so 49. Under 1,000
	 * ms total becomes 0, and the double division yields Infinity or NaN, which intValue turns
	 * into Integer.MAX_VALUE or 0.
	 */
	public static int computeProgressPercent(long now, long total) {
		int percent = 0;
		Double factor = 0.0;

		now = (int) (now / 1000);
		total = (int) (total / 1000);
		factor = (now / (double) total) * 100.0;
		percent = factor.intValue();

		return percent;
	}

	/**
	 * Hours appear only when nonzero, minutes are not padded and seconds are: 3,725,000 ms gives
	 * "1:2:05" and 65,000 gives "1:05".
	 */
	public static String formatDuration(long millis) {
		int hrs = (int) (millis / (1000 * 60 * 60));
		int mins = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));

		int secs = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
		String totalDur = "";

		if (hrs > 0) {
			totalDur = hrs + ":";
		}

		totalDur += mins + ":";
		if (secs < 10) {
			totalDur += "0" + secs;
		} else {
			totalDur += "" + secs;
		}
		return totalDur;
	}

	public static void deletePlaylist(Context context, Long id) {
		SugarContext.init(context);

		// Rows that point at the playlist are deleted first, then the playlist row itself.
		List playlistTracks = TrackInPlaylist.find(TrackInPlaylist.class,
				"playlist_id = ?", (id) + "");
		for (Object playlistTrack : playlistTracks) {
			((TrackInPlaylist) playlistTrack).delete();
		}

		PlayList.delete(PlayList.findById(PlayList.class, id));

		SugarContext.terminate();
	}

	public static void shareText(Context context, String text) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		try {
			// With no app able to take the chooser, the exception is swallowed and nothing
			// happens.
			context.startActivity(Intent.createChooser(sendIntent,
					context.getString(R.string.select_an_action)));
		} catch (ActivityNotFoundException ex) {
			//No apps to select from
		}

	}

	public static void setPlayList(Context context, ArrayList tracks, int position) {
		// An empty list is ignored; otherwise playback goes through the player held statically on
		// ActivityMain.
		if (!tracks.isEmpty()) {
			ActivityMain.player.play(position, tracks);
		}

	}

	public static void removeTrackFromPlaylist(Context context,
			final TrackInPlaylist track) {
		SugarContext.init(context);
		List playlistTracks = TrackInPlaylist.find(TrackInPlaylist.class,
				"title = ? and playlist_id = ?", track.getTitle(),
				(track.getPlaylistId()) + "");
		// Only the first match is removed, so duplicate titles in one playlist leave the rest.
		if (playlistTracks.size() != 0) {
			((TrackInPlaylist) playlistTracks.get(0)).delete();
		}
		SugarContext.terminate();
	}

	public static void loadAd(NativeExpressAdView adView) {
		adView.a(new f().b("5580091E00A92AB2C3CB6FF61EF3A833")
				.a());
	}
	
	
	public static boolean isNetworkConnected(Context context) {
		 ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		  if (connManager != null) {
		   // Returns true as soon as any network reports CONNECTED; no manager or no network list
		   // gives false.
		   final NetworkInfo[] nInfo = connManager.getAllNetworkInfo();
		   if (nInfo != null) {
		    for (int i = 0; i < nInfo.length; i++) {
		     if (nInfo[i].getState() == NetworkInfo.State.CONNECTED) {
		      return true;
		     }
		    }
		   } 
		  }
		  return false;
	}

	public static boolean trackExists(Context context, Track selectedTrack) {
		SugarContext.init(context);
		// Any stored Track with the same title counts, whatever its other fields.
		ArrayList tracks = new ArrayList(Track.find(Track.class,
				"title = ?", selectedTrack.getTitle()));
		if (tracks.size() != 0) {
			return true;
		}
		return false;
	}

	public static void startPlayer(Context context, ArrayList tracks,
			int start) {
		if (!tracks.isEmpty()) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("items", tracks);
			bundle.putInt("index", start);
			Intent intent = new Intent(context, ActivityPlayer.class);
			intent.putExtras(bundle);
			// Starting from the application context needs NEW_TASK; CLEAR_TASK also removes
			// activities already in that task, which startPlayerNewTask keeps.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.getApplicationContext().startActivity(intent);

		}
	}

	public static void saveTrackCopy(Context context, Track track) {
		SugarContext.init(context);
		ActivityMain.broadcastFavoriteUpdate(context);
		// A fresh Track is saved, so a subtype passed in lands in the Track table as a new row,
		// without the fields copyObject skips.
		Track tmpTrack = new Track();
		tmpTrack.copyObject(track);
		tmpTrack.save();
		SugarContext.terminate();
	}

	public static void startPlayerNewTask(Context context, ArrayList tracks,
			int start) {
		if (!tracks.isEmpty()) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("items", tracks);
			bundle.putInt("index", start);
			Intent intent = new Intent(context, ActivityPlayer.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);

		}
	}

	public static void deleteTrack(Context context, Track track) {
		SugarContext.init(context);
		ActivityMain.broadcastFavoriteUpdate(context);
		List tracks = Track.find(Track.class,
				"title = ?", track.getTitle());
		if (tracks.size() != 0) {
			((Track) tracks.get(0)).delete();
		}
		SugarContext.terminate();
	}
}
