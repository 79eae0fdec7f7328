package com.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Stands in for the shrunk name of Volley's RequestQueue (Volley 1.2.1): a(Request) adds one.
 */
public class s {
    private final RequestQueue queue;

    public s(RequestQueue queue) {
        this.queue = queue;
    }

    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
