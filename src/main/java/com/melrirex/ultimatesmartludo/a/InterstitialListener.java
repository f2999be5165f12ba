package com.melrirex.ultimatesmartludo.a;

import android.os.Bundle;

import com.crashlytics.android.a.t;

class InterstitialListener extends com.google.android.gms.ads.b_2
{
    final AdMobHelper controller;

    InterstitialListener(AdMobHelper controller)
    {
        this.controller = controller;
    }

    /**
     * Returns to Idle and requests the next ad at once, so a later showInterstitial finds one
     * loading or loaded.
     */
    @Override
    public void a()
    {
        controller.interstitialState = b.b.a.a.a_2.Idle;
        controller.loadInterstitial();
    }

    /**
     * No retry here; ShowInterstitialTask reloads from FailedToLoad on the next show attempt.
     */
    @Override
    public void a(int errorCode)
    {
        super.a(errorCode);
        controller.interstitialState = b.b.a.a.a_2.FailedToLoad;
        com.crashlytics.android.a.b_2.y().a(new t(b.b.a.f.INTERSTITIAL_FAIL_TO_LOAD.name())
                .a("Error", b.b.a.d_2.a(errorCode)));
        Bundle errorBundle = new Bundle();
        errorBundle.putString("Error", b.b.a.d_2.a(errorCode));
        controller.analytics.logEvent(b.b.a.f.INTERSTITIAL_FAIL_TO_LOAD.name(), errorBundle);
    }

    @Override
    public void d()
    {
        controller.interstitialState = b.b.a.a.a_2.Loaded;
    }

    @Override
    public void e()
    {
        super.e();
        controller.interstitialState = b.b.a.a.a_2.Showing;
    }
}
