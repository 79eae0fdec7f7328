package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads SDK's AdRequest.Builder: b(String) names a test device, a() builds.
 */
public class f {

    public f b(String testDevice) {
        return this;
    }

    public d_2 a() {
        return new d_2();
    }
}
