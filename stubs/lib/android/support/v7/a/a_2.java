package android.support.v7.a;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;

/**
 * Stands in for the shrunk name of the support ActionBar; calls go to the real one.
 */
public class a_2 {
    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }

    public void a(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void b(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    public void b() {
        actionBar.hide();
    }
}
