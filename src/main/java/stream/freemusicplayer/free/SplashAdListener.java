/*
 * Callbacks for Splash's ad object, each logging its event name. The one logged as loaded calls b
 * on the ad when a returns true. The ones logged as failed-to-load and closed go on to the main
 * screen through Splash.openMain.
 */
package stream.freemusicplayer.free;

import stream.freemusicplayer.free.util.LogWrapper;

class SplashAdListener extends com.google.android.gms.ads.a_2 {
    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a() {
        super.a();
        LogWrapper.debug("ADSLI","onAdLoaded()");
        if(this.splash.adService.a()) {
            this.splash.adService.b();
        }
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
        LogWrapper.debug("ADSLI", "onAdFailedToLoad()");
        // Without this the user would stay on a splash screen whose back key does nothing.
        this.splash.openMain();
    }

    @Override
    public void b() {
        super.b();
        LogWrapper.debug("ADSLI","onAdOpened()");
    }

    @Override
    public void c() {
        super.c();
        LogWrapper.debug("ADSLI","onAdClosed()");
        this.splash.openMain();
    }

    @Override
    public void d() {
        super.d();
        LogWrapper.debug("ADSLI","onAdLeftApplication()");
    }
}
