/*
 * Stand-in for com.adjust.sdk.AdjustEvent of the Adjust SDK (com.adjust.sdk:adjust-android),
 * which no registry here serves. Only the event token; Adjust.trackEvent logs it.
 */
package com.adjust.sdk;

public class AdjustEvent {

    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    String eventToken() {
        return eventToken;
    }
}
