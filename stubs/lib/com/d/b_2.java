package com.d;

import android.content.Context;

import com.orm.SugarContext;

/**
 * Stands in for the shrunk name of SugarContext (Sugar ORM 1.5): a(Context) opens the database,
 * b() closes it.
 */
public class b_2 {

    public static void a(Context context) {
        SugarContext.init(context);
    }

    public static void b() {
        SugarContext.terminate();
    }
}
