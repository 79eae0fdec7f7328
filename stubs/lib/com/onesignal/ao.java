package com.onesignal;

import android.content.Context;

/**
 * Plain stand-in for the push-notification SDK (not rebuilt): starting it and its two settings
 * do nothing, and no push ever arrives.
 */
public class ao {

    public static ao a(Context context) {
        return new ao();
    }

    public void a() {
    }

    public static void b(boolean enabled) {
    }

    public static void c(boolean enabled) {
    }
}
