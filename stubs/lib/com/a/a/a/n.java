package com.a.a.a;

import com.a.a.ab;
import com.a.a.v;
import com.a.a.w;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * Stands in for the shrunk name of Volley's JsonArrayRequest (Volley 1.2.1): the real request
 * fetches and parses, then hands the answer or the error to the app's listeners.
 */
public class n extends JsonArrayRequest {

    public n(int method, String url, JSONArray body, final w<JSONArray> listener, final v errorListener) {
        super(method, url, body, response -> listener.a(response), error -> errorListener.a(new ab(error)));
    }
}
