/*
 * Stand-in for com.bundled.sdk.SdkController, the event tracker of a vendor SDK that the app
 * carried as a bundled jar and that no registry serves.
 * addEventToMap gathers attributes; trackCustomEvent writes the event with the gathered map to the
 * Android log under the tag "SdkController" and starts a new map.
 */
package com.bundled.sdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class SdkController {

    private static final String TAG = "SdkController";

    private static final Map<String, String> eventMap = new LinkedHashMap<>();

    private SdkController() {
    }

    public static synchronized void addEventToMap(String key, String value) {
        eventMap.put(key, value);
    }

    public static synchronized void trackCustomEvent(String eventName) {
        Log.i(TAG, "Custom event " + eventName + " " + eventMap);
        eventMap.clear();
    }
}
