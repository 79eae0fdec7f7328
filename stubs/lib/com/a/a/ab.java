package com.a.a;

import com.android.volley.VolleyError;

/**
 * Stands in for the shrunk name of VolleyError: it carries the real error from Volley 1.2.1.
 */
public class ab extends VolleyError {

    public ab(VolleyError cause) {
        super(cause);
    }
}
