/*
 * Runs on the main looper, where MyFirebaseMessagingService posts it, and starts a
 * NotificationImageTask there with the application context, so the AsyncTask is created and
 * executed on the UI thread.
 */
package com.melrirex.ultimatesmartludo.fcm;

class NotificationRunnable implements Runnable {
    private String title;
    private String text;
    private String imageUrl;
    MyFirebaseMessagingService service;

    NotificationRunnable(MyFirebaseMessagingService service, String title, String text, String imageUrl) {
        this.service = service;
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {

        new NotificationImageTask(service.getApplicationContext(), title, text, imageUrl).execute();

    }
}
