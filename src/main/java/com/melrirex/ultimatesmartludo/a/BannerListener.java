/*
 * On each banner load, applies the helper's last requested visibility, so an ad arriving late
 * never overrides a hide.
 */
package com.melrirex.ultimatesmartludo.a;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerListener extends AdListener
{
    final AdMobHelper controller;

    BannerListener(AdMobHelper controller)
    {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded()
    {
        AdMobHelper.bannerView.setVisibility(controller.bannerVisible ? View.VISIBLE : View.GONE);
    }
}
