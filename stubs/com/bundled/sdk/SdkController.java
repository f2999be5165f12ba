/*
 * Stand-in for com.bundled.sdk.SdkController, the event tracker of a vendor SDK that the app
 * carried as a bundled jar and that no registry serves.
 * addEventToMap gathers attributes; trackCustomEvent sends the gathered map with the event and
 * starts a new one. Each sent event is kept, with its attributes, in a list for the whole process
 * (read it with getTrackedEvents) and written to the Android log under the tag "SdkController".
 */
package com.bundled.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SdkController {

    private static final String TAG = "SdkController";

    private static final Map<String, String> eventMap = new LinkedHashMap<>();
    private static final List<TrackedEvent> trackedEvents = new ArrayList<>();

    private SdkController() {
    }

    public static synchronized void addEventToMap(String key, String value) {
        eventMap.put(key, value);
    }

    public static synchronized void trackCustomEvent(String eventName) {
        TrackedEvent tracked = new TrackedEvent(eventName, new LinkedHashMap<>(eventMap));
        eventMap.clear();
        trackedEvents.add(tracked);
        Log.i(TAG, "Custom event " + eventName + " " + tracked.attributes);
    }

    /** Every event sent so far in this process, oldest first. */
    public static synchronized List<TrackedEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }

    /** One sent event: its name and the attributes gathered for it. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, String> attributes;

        TrackedEvent(String name, Map<String, String> attributes) {
            this.name = name;
            this.attributes = Collections.unmodifiableMap(attributes);
        }
    }
}
