/*
 * Stand-in for com.google.android.gms.ads.reward.RewardedVideoAdListener of the Google Mobile Ads
 * SDK (com.google.android.gms:play-services-ads), which no registry here serves.
 * The SDK's eight callbacks, all of which the project's listener implements.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();
}
