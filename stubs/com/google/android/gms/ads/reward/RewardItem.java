/*
 * Stand-in for com.google.android.gms.ads.reward.RewardItem of the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads), which no registry here serves.
 * The project only receives one in RewardedVideoAdListener.onRewarded and reads nothing from it;
 * the stand-ins serve no ads, so none is ever made.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
