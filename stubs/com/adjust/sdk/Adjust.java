/*
 * Stand-in for com.adjust.sdk.Adjust of the Adjust SDK (com.adjust.sdk:adjust-android), which no
 * registry here serves.
 * trackEvent writes each event's token to the Android log under the tag "Adjust".
 */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

    private static final String TAG = "Adjust";

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "Tracked event " + event.eventToken());
    }
}
