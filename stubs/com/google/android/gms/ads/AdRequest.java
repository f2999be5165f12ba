/*
 * Stand-in for com.google.android.gms.ads.AdRequest and AdRequest.Builder of the Google Mobile
 * Ads SDK (com.google.android.gms:play-services-ads), which no registry here serves.
 * A request keeps the test devices added to it; the ad stand-ins write them to the log.
 */
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {

    private final Set<String> testDevices;

    private AdRequest(Builder builder) {
        this.testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
    }

    /** The hashed ids of the devices that get test ads, for the ad stand-ins' log lines. */
    Set<String> testDevices() {
        return testDevices;
    }

    public static final class Builder {

        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder() {
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
