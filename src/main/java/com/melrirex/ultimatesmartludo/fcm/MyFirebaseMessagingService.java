package com.melrirex.ultimatesmartludo.fcm;

import android.os.Handler;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melrirex.ultimatesmartludo.AndroidLauncher;

/**
 * Firebase messaging service. A data message becomes a notification only while AndroidLauncher is
 * not in the foreground.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Only messages whose data map has at least one entry are handled. A missing content_title,
        // content_text or image_url key is passed on as null.
        if (remoteMessage.getData().size() > 0) {

            Log.d("MyFirebaseMsgService",
                    "Message data payload: " + remoteMessage.getData());

            String title = remoteMessage.getData().get("content_title");
            String text = remoteMessage.getData().get("content_text");
            String imageUrl = remoteMessage.getData().get("image_url");

            if (!AndroidLauncher.inForeground) {
                // The task is started from the main looper because AsyncTask must be executed on
                // the UI thread.
                Handler mainHandler = new Handler(getMainLooper());
                mainHandler.post(new NotificationRunnable(this, title, text, imageUrl));
            }
            doNothing();

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body:" +
                    " " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called when a new registration token is issued.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
        registerPackage(token);
    }

    /**
     * Registers this app's package name with Firebase Messaging.
     */
    private void registerPackage(String token) {
        String packageName = getApplicationContext().getPackageName();
        FirebaseMessaging.getInstance().subscribeToTopic(packageName);

    }

    private void doNothing() {
    }

}
