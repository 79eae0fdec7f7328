package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * Part of the plain ads stand-in: there is never an ad, so a load reports "no fill" to the
 * listener that is set when the main looper gets to it.
 */
final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    static void report(Supplier<a_2> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            a_2 current = listener.get();
            if (current != null) {
                current.a(ERROR_CODE_NO_FILL);
            }
        });
    }
}
