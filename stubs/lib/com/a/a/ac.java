package com.a.a;

import com.android.volley.VolleyLog;

/**
 * Stands in for the shrunk name of VolleyLog (Volley 1.2.1): b(..) is its debug log.
 */
public class ac {

    public static void b(String format, Object... args) {
        VolleyLog.d(format, args);
    }
}
