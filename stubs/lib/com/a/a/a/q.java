package com.a.a.a;

import android.content.Context;

import com.a.a.s;
import com.android.volley.toolbox.Volley;

/**
 * Stands in for the shrunk name of Volley's toolbox entry (Volley 1.2.1): a(Context) makes a new
 * request queue.
 */
public class q {

    public static s a(Context context) {
        return new s(Volley.newRequestQueue(context));
    }
}
