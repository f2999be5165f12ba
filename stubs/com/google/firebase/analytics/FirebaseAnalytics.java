/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics of Firebase Analytics
 * (com.google.firebase:firebase-analytics), which no registry here serves.
 * logEvent keeps each event, with a copy of its params, in a list for the whole process (read it
 * with getLoggedEvents) and writes it to the Android log under the tag "FA".
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static final String TAG = "FA";

    private static final List<LoggedEvent> loggedEvents = new ArrayList<>();
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (loggedEvents) {
            loggedEvents.add(new LoggedEvent(name, copy));
        }
        Log.i(TAG, "Logging event: name=" + name + ", params=" + describe(copy));
    }

    /** Every event logged so far in this process, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (loggedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
        }
    }

    @SuppressWarnings("deprecation")
    private static String describe(Bundle bundle) {
        StringBuilder text = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            if (text.length() > 1)
                text.append(", ");
            text.append(key).append('=').append(bundle.get(key));
        }
        return text.append('}').toString();
    }

    /** One logged event: its name and a copy of the params it was logged with. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
