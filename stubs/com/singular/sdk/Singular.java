/*
 * Stand-in for com.singular.sdk.Singular of the Singular SDK (com.singular.sdk:singular_sdk),
 * which no registry here serves.
 * event(name, args...) takes its args as key, value pairs, as the SDK does; it keeps each event
 * with its attributes in a list for the whole process (read it with getTrackedEvents), writes it
 * to the Android log under the tag "Singular" and returns true.
 */
package com.singular.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Singular {

    private static final String TAG = "Singular";

    private static final List<TrackedEvent> trackedEvents = new ArrayList<>();

    private Singular() {
    }

    public static boolean event(String name, Object... args) {
        Map<String, String> attributes = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i += 2)
            attributes.put(String.valueOf(args[i]), String.valueOf(args[i + 1]));
        TrackedEvent tracked = new TrackedEvent(name, attributes);
        synchronized (trackedEvents) {
            trackedEvents.add(tracked);
        }
        Log.i(TAG, "Event " + name + " " + tracked.attributes);
        return true;
    }

    /** Every event sent so far in this process, oldest first. */
    public static List<TrackedEvent> getTrackedEvents() {
        synchronized (trackedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
        }
    }

    /** One sent event: its name and its attributes, in the order they were given. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, String> attributes;

        TrackedEvent(String name, Map<String, String> attributes) {
            this.name = name;
            this.attributes = Collections.unmodifiableMap(attributes);
        }
    }
}
