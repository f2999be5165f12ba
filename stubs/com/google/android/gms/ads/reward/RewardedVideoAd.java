/*
 * Stand-in for com.google.android.gms.ads.reward.RewardedVideoAd of the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads), which no registry here serves.
 * An interface, as in the SDK; MobileAds.getRewardedVideoAdInstance hands out the one instance.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest adRequest);
}
