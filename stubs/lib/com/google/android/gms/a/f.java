package com.google.android.gms.a;

import android.content.Context;

/**
 * Plain stand-in for the analytics SDK's GoogleAnalytics: a(Context) the instance, a(String) a
 * tracker for that id.
 */
public class f {

    public static f a(Context context) {
        return new f();
    }

    public k a(String trackingId) {
        return new k(trackingId);
    }
}
