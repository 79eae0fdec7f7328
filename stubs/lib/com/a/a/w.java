package com.a.a;

/**
 * Stands in for the shrunk name of Volley's Response.Listener: a(T) takes a response.
 */
public interface w<T> {

    void a(T response);
}
