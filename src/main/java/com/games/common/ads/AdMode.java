package com.games.common.ads;

/**
 * Which ad units are requested: the ad network's sample units, the live units with the test
 * devices added, or the live units alone.
 */
public enum AdMode {
    SAMPLE,
    LIVE_TEST,
    LIVE
}
