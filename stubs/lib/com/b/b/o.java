package com.b.b;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Small working replacement for the rate-this-app prompt's counter, kept in SharedPreferences:
 * a(Context) counts a launch and notes the first one; a(Context, days, launches) is true once that
 * many days have passed since the first launch and the app was launched that many times, until
 * the user answers the prompt (see n).
 */
public class o {
    static final String PREFERENCES = "rate_prompt";
    static final String FIRST_LAUNCH = "first_launch";
    static final String LAUNCHES = "launches";
    static final String ANSWERED = "answered";

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void a(Context context) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit()
                .putInt(LAUNCHES, preferences.getInt(LAUNCHES, 0) + 1);
        if (!preferences.contains(FIRST_LAUNCH)) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.apply();
    }

    public static boolean a(Context context, int days, int launches) {
        SharedPreferences preferences = preferences(context);
        long now = System.currentTimeMillis();
        long sinceFirst = now - preferences.getLong(FIRST_LAUNCH, now);
        return !preferences.getBoolean(ANSWERED, false)
                && preferences.getInt(LAUNCHES, 0) >= launches
                && sinceFirst >= TimeUnit.DAYS.toMillis(days);
    }

    static void answered(Context context) {
        preferences(context).edit().putBoolean(ANSWERED, true).apply();
    }
}
