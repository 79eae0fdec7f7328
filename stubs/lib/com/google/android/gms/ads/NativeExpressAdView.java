package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the ads SDK's native express ad view: an empty view whose loads never fill.
 */
public class NativeExpressAdView extends FrameLayout {
    private a_2 adListener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) {
        NoFill.report(() -> adListener);
    }

    public void setAdListener(a_2 listener) {
        adListener = listener;
    }
}
