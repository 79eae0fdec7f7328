package android.support.v7.a;

import android.support.v4.a.ac;
import android.support.v7.app.AppCompatActivity;

/**
 * Stands in for the shrunk name of AppCompatActivity; the real one (appcompat-v7 28.0.0) does
 * the work. g() is its action bar, f() its support fragment manager.
 */
public class q extends AppCompatActivity {

    public a_2 g() {
        return new a_2(getSupportActionBar());
    }

    public ac f() {
        return new ac(getSupportFragmentManager());
    }
}
