package com.melrirex.ultimatesmartludo.a;

import android.os.Bundle;

import com.crashlytics.android.a.t;

/**
 * Mirrors InterstitialListener for the rewarded ad; loadRewarded does nothing while
 * rewardedEnabled is false.
 */
class RewardedListener implements com.google.android.gms.ads.e.d_2
{
    final AdMobHelper controller;

    RewardedListener(AdMobHelper controller)
    {
        this.controller = controller;
    }

    @Override
    public void A()
    {

    }

    /**
     * Back to Idle, then a new request.
     */
    @Override
    public void I()
    {
        controller.rewardedState = b.b.a.a.a_2.Idle;
        controller.loadRewarded();
    }

    @Override
    public void K()
    {

    }

    @Override
    public void P()
    {
        controller.rewardedState = b.b.a.a.a_2.Loaded;
    }

    @Override
    public void a(com.google.android.gms.ads.e.b_2 reward)
    {

    }

    /**
     * Nothing in this listener retries, and loadRewarded never sets a Loading state, so
     * FailedToLoad stays until another callback changes it.
     */
    @Override
    public void b(int errorCode)
    {
        controller.rewardedState = b.b.a.a.a_2.FailedToLoad;
        com.crashlytics.android.a.b_2.y().a(new t(b.b.a.f.REWARD_VIDEO_FAIL_TO_LOAD.name())
                .a("Error", b.b.a.d_2.a(errorCode)));

        Bundle errorBundle = new Bundle();
        errorBundle.putString("Error", b.b.a.d_2.a(errorCode));
        controller.analytics.logEvent(b.b.a.f.REWARD_VIDEO_FAIL_TO_LOAD.name(), errorBundle);
    }

    @Override
    public void f()
    {

    }

    @Override
    public void g()
    {

    }
}
