/*
 * The start-up screen. It hides the action bar, creates an ad object for the popup_ad_unit string
 * resource, makes a request for it and attaches a SplashAdListener. That listener calls openMain,
 * which starts ActivityMain and closes this screen.
 */
package stream.freemusicplayer.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
    SharedPreferences prefs;
    Handler handler = new Handler();
    com.google.android.gms.ads.k adService;

    @Override
    public void onBackPressed() {
        // Back is ignored, so the screen is left only by moving on to the main screen.
        return;
    }

    private void requestAd() {
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.f().b(com.google.android.gms.ads.d_2.a).a();
        adService.a(adRequest);
    }

    final void openMain() {
        Intent intent = new Intent(this, ActivityMain.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_ads);

	    prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(getResources().getDrawable(R.color.colorPrimary));
        ab.hide();

        adService = new com.google.android.gms.ads.k(Splash.this);
        adService.a(getResources().getString(R.string.popup_ad_unit));
        requestAd();
        adService.a(new SplashAdListener(this));
    }
}
