/*
 * Stand-in for com.crashlytics.android.answers.Answers of Crashlytics Answers
 * (com.crashlytics.sdk.android:answers), which no registry here serves.
 * logCustom writes each custom event, with its attributes, to the Android log under the tag
 * "Answers".
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    static final String TAG = "Answers";

    private static Answers instance;

    private Answers() {
    }

    public static synchronized Answers getInstance() {
        if (instance == null)
            instance = new Answers();
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "Logged custom event " + event.eventName() + " " + event.customAttributes());
    }
}
