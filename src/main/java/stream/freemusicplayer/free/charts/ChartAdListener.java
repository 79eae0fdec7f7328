package stream.freemusicplayer.free.charts;

import android.view.View;

import com.google.android.gms.ads.NativeExpressAdView;

import stream.freemusicplayer.free.util.KeyboardUtil;

/**
 * Keeps the fragment and the ad view so the callbacks can hide the fragment's progress bar or the
 * ad view.
 */
class ChartAdListener extends com.google.android.gms.ads.a_2 {
	final ChartsFragment chartsFragment;
	final NativeExpressAdView adView;

	ChartAdListener(ChartsFragment chartsFragment,
			NativeExpressAdView adView) {
		super();
		this.chartsFragment = chartsFragment;
		this.adView = adView;
		
	}

	// Ad loaded: hide the progress bar and show the ad
	@Override
	public void a() {
		chartsFragment.progressBar.setVisibility(View.GONE);
		KeyboardUtil.showView(adView, true, true);
	}

	// Ad failed to load: hide the ad view
	@Override
	public void a(int nro) {
		adView.setVisibility(View.GONE);
	}

	@Override
	public void b() {

	}

	@Override
	public void c() {

	}

	@Override
	public void d() {

	}
}
