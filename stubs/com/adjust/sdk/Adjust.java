/*
 * Stand-in for com.adjust.sdk.Adjust of the Adjust SDK (com.adjust.sdk:adjust-android), which no
 * registry here serves.
 * trackEvent keeps each event's token in a list for the whole process (read it with
 * getTrackedEventTokens) and writes it to the Android log under the tag "Adjust".
 */
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adjust {

    private static final String TAG = "Adjust";

    private static final List<String> trackedEventTokens = new ArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        String token = event.eventToken();
        synchronized (trackedEventTokens) {
            trackedEventTokens.add(token);
        }
        Log.i(TAG, "Tracked event " + token);
    }

    /** The tokens of every event tracked so far in this process, oldest first. */
    public static List<String> getTrackedEventTokens() {
        synchronized (trackedEventTokens) {
            return Collections.unmodifiableList(new ArrayList<>(trackedEventTokens));
        }
    }
}
