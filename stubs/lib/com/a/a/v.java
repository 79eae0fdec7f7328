package com.a.a;

/**
 * Stands in for the shrunk name of Volley's Response.ErrorListener: a(ab) takes an error.
 */
public interface v {

    void a(ab error);
}
