/*
 * Ad operations the game calls: placing and toggling a banner, showing an interstitial, and
 * passing on activity lifecycle events.
 */
package com.melrirex.ultimatesmartludo.a;

import android.widget.RelativeLayout;

public interface AdController {
    void attachBanner(RelativeLayout adViewLayout);

    void updateBannerVisibility(boolean adsAllowed, boolean visibility);

    void showInterstitial();

    void destroy();

    void pause();

    void start();

    void resume();

    void stop();
}
