package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads SDK's AdListener (the ad service is not rebuilt): a() loaded,
 * a(int) failed, b() opened, c() closed, d() left the app.
 */
public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
