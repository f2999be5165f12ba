package com.melrirex.ultimatesmartludo.a;

import android.view.View;

class BannerListener extends com.google.android.gms.ads.b_2
{
    final AdMobHelper controller;

    BannerListener(AdMobHelper controller)
    {
        this.controller = controller;
    }

    /**
     * Reapplies the visibility last requested through updateBannerVisibility.
     */
    @Override
    public void d()
    {
        AdMobHelper.bannerView.setVisibility(controller.bannerVisible ? View.VISIBLE : View.GONE);
    }
}
