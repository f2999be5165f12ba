/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging of Firebase Cloud Messaging
 * (com.google.firebase:firebase-messaging), which no registry here serves.
 * subscribeToTopic keeps the topic (read them with getSubscribedTopics) and writes it to the
 * Android log. The SDK returns a Task<Void> here; nothing in the project reads it, so
 * this stand-in returns nothing rather than stand in for the Tasks library as well.
 */
package com.google.firebase.messaging;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";

    private static final Set<String> subscribedTopics = new LinkedHashSet<>();
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null)
            instance = new FirebaseMessaging();
        return instance;
    }

    public void subscribeToTopic(String topic) {
        synchronized (subscribedTopics) {
            subscribedTopics.add(topic);
        }
        Log.i(TAG, "Subscribed to topic " + topic);
    }

    /** The topics subscribed to so far in this process, in the order of their first subscription. */
    public static Set<String> getSubscribedTopics() {
        synchronized (subscribedTopics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(subscribedTopics));
        }
    }
}
