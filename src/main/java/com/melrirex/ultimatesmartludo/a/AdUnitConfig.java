/*
 * Holds the four AdMob identifiers of one ad setup: the app id given to MobileAds.initialize and
 * the banner, interstitial and rewarded unit ids. AdMobHelper picks one constant from its AdMode.
 */
package com.melrirex.ultimatesmartludo.a;

public enum AdUnitConfig
{
    AD_MOB_SAMPLE("ca-app-pub-0000000000000000~0000000000", "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000000"),
    LIVE_AD("ca-app-pub-0000000000000000~0000000000", "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000000");

    private String appId;
    private String bannerId;
    private String interstitialId;
    private String rewardedId;

    /**
     * Arguments are positional: app id, then banner, interstitial and rewarded unit, so swapping
     * two would send requests to the wrong format's unit.
     */
    AdUnitConfig(String appId, String bannerId, String interstitialId, String rewardVideoId)
    {
        this.appId = appId;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardedId = rewardVideoId;
    }

    public final String getAppId()
    {
        return appId;
    }

    public final String getBannerId()
    {
        return bannerId;
    }

    public final String getInterstitialId()
    {
        return interstitialId;
    }

    public final String getRewardedId()
    {
        return rewardedId;
    }
}
