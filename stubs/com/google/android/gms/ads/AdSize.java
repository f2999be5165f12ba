/*
 * Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only SMART_BANNER, the size the project asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {

    /** A banner as wide as the screen, its height chosen by the screen's height. */
    public static final AdSize SMART_BANNER = new AdSize("smart_banner");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
