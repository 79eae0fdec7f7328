/*
 * Receives search broadcasts while SearchFragment is resumed, runs the query they carry and copies
 * that query into the edit box.
 */
package stream.freemusicplayer.free.charts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import stream.freemusicplayer.free.ActivityMain;

class SearchReceiver extends BroadcastReceiver {
    final SearchFragment fragment;

    SearchReceiver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("ACTIONSearch", action);
        if (action.equals(ActivityMain.searchUpdateAction)) {
            Bundle extras = intent.getExtras();
            // A broadcast without extras is ignored. One that has extras but no "query" passes
            // null, which search ignores.
            if (extras != null) {
                Log.i("QUERYSTRING", " Query string" + extras.getString("query"));
                fragment.search(extras.getString("query"));
                fragment.searchEdit.setText(extras.getString("query"));
            }
        }
    }
}
