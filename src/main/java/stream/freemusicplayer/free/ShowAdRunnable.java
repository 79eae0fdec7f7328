/*
 * When run, stores true under the showAd key in the activity's preferences, written asynchronously
 * through apply.
 */
package stream.freemusicplayer.free;

class ShowAdRunnable implements Runnable {
    final ActivityMain activity;

    ShowAdRunnable(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.prefs.edit().putBoolean("showAd", true).apply();
    }

}
