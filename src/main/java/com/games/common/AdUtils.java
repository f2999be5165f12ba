package com.games.common;

import com.games.common.ads.AdMode;

public final class AdUtils {
    public static boolean isLive(AdMode mode) {
        return mode != AdMode.SAMPLE;
    }

    /**
     * The name of an ad request error code, as the ad SDK numbers them.
     */
    public static String getErrorName(int errorCode) {
        switch (errorCode) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network Error";
            case 3:
                return "No fill";
            default:
                return "Unknown error " + errorCode;
        }
    }
}
