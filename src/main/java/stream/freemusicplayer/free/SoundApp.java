/*
 * An Application subclass that lazily builds one object from the analytics_id string resource and
 * caches it, and on start makes a chain of library calls.
 */
package stream.freemusicplayer.free;

import android.app.Application;

public class SoundApp extends Application {
    private com.google.android.gms.a.k tracker;

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    synchronized public com.google.android.gms.a.k getTracker() {
        if (tracker == null) {
            tracker = com.google.android.gms.a.f.a(this)
            .a(getString(R.string.analytics_id));
        }

        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.onesignal.ao.a(this).a();
        com.onesignal.ao.b(true);
        com.onesignal.ao.c(true);
    }
}
