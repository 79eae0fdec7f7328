package android.support.v4.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Stands in for the shrunk name of ContextCompat (support-compat 28.0.0).
 */
public class a_2 {

    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
