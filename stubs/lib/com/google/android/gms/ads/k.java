package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ads SDK's InterstitialAd: a load never fills, so it is never loaded and
 * there is nothing to show.
 */
public class k {
    private a_2 adListener;

    public k(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        NoFill.report(() -> adListener);
    }

    public void a(a_2 listener) {
        adListener = listener;
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
