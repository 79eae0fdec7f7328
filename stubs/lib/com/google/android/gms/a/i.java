package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the analytics SDK's HitBuilders.ScreenViewBuilder: a() builds a screen-view
 * hit.
 */
public class i {

    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
