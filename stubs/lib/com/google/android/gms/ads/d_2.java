package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads SDK's AdRequest; a is the emulator's test-device id.
 */
public class d_2 {
    public static final String a = "B3EEABB8EE11C2BE770B684D95219ECB";

    d_2() {
    }
}
