/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService of Firebase Cloud Messaging
 * (com.google.firebase:firebase-messaging), which no registry here serves.
 * An android Service; an app's subclass overrides onMessageReceived and onNewToken, whose bodies
 * here, as in the SDK, do nothing of note. No message arrives by itself: the caller (a test)
 * hands the service a RemoteMessage built from a Bundle.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class FirebaseMessagingService extends Service {

    private static final String TAG = "FirebaseMessaging";

    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Message received, not handled");
    }

    public void onNewToken(String token) {
        Log.d(TAG, "New token");
    }

    /** The service is started, never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
