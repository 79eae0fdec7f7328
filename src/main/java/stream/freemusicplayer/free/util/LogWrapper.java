/*
 * Sends a tag and message straight to the Android debug log.
 */
package stream.freemusicplayer.free.util;

import android.util.Log;

public class LogWrapper {

	public static void debug(final String TAG, final String msg) {
		Log.d(TAG, msg);
	}
	
	
}
