/*
 * Stand-in for com.crashlytics.android.answers.Answers of Crashlytics Answers
 * (com.crashlytics.sdk.android:answers), which no registry here serves.
 * logCustom keeps each custom event, with a copy of its attributes, in a list for the whole
 * process (read it with getLoggedEvents) and writes it to the Android log under the tag "Answers".
 */
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Answers {

    static final String TAG = "Answers";

    private static final List<LoggedEvent> loggedEvents = new ArrayList<>();
    private static Answers instance;

    private Answers() {
    }

    public static synchronized Answers getInstance() {
        if (instance == null)
            instance = new Answers();
        return instance;
    }

    public void logCustom(CustomEvent event) {
        LoggedEvent logged = new LoggedEvent(event.eventName(), event.customAttributes());
        synchronized (loggedEvents) {
            loggedEvents.add(logged);
        }
        Log.i(TAG, "Logged custom event " + logged.name + " " + logged.attributes);
    }

    /** Every custom event logged so far in this process, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (loggedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
        }
    }

    /** One logged custom event: its name and its attributes, in the order they were put. */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, String> attributes;

        LoggedEvent(String name, Map<String, String> attributes) {
            this.name = name;
            this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        }
    }
}
