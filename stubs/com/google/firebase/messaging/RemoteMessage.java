/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage of Firebase Cloud Messaging
 * (com.google.firebase:firebase-messaging), which no registry here serves.
 * Built, as the SDK builds it, from the Bundle a message arrives in: every String entry whose key
 * is not reserved ("google.*", "gcm.*", "from", "message_type", "collapse_key") is data; the
 * "gcm.n.*" (or older "gcm.notification.*") entries make the notification payload, whose body is
 * "gcm.n.body". getNotification is null when the bundle has no such entries.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    @SuppressWarnings("deprecation")
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> entries = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !isReserved(key))
                    entries.put(key, (String) value);
            }
            data = entries;
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification."))
                return new Notification(notificationString("body"));
        }
        return null;
    }

    private String notificationString(String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }

    private static boolean isReserved(String key) {
        return key.startsWith("google.") || key.startsWith("gcm.")
                || key.equals("from") || key.equals("message_type") || key.equals("collapse_key");
    }

    public static class Notification {

        private final String body;

        private Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
