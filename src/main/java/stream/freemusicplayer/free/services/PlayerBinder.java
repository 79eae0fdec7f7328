/*
 * Hands a bound client the running ServicePlayer so it can call its playback methods directly.
 */
package stream.freemusicplayer.free.services;

import android.os.Binder;

public class PlayerBinder extends Binder {
    final ServicePlayer service;

    public PlayerBinder(ServicePlayer service) {
        this.service = service;
    }

    public ServicePlayer getService() {
        return this.service;
    }
}
