/*
 * Stand-in for com.crashlytics.android.answers.CustomEvent of Crashlytics Answers
 * (com.crashlytics.sdk.android:answers), which no registry here serves.
 * Keeps its name and its attributes in the order they were put; Answers.logCustom writes them to
 * the log.
 */
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {

    private final String eventName;
    private final Map<String, String> customAttributes = new LinkedHashMap<>();

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    /** A null key or value is left out, with a warning in the log, as Answers does. */
    public CustomEvent putCustomAttribute(String key, String value) {
        if (key == null || value == null) {
            Log.w(Answers.TAG, "Custom attribute " + key + " of " + eventName + " left out: null key or value");
            return this;
        }
        customAttributes.put(key, value);
        return this;
    }

    String eventName() {
        return eventName;
    }

    Map<String, String> customAttributes() {
        return customAttributes;
    }
}
