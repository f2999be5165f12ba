/*
 * Uses Robolectric to check that the app's messaging service turns a data message into a
 * notification only while AndroidLauncher.inForeground is false, and that the notification carries
 * the title, the text and a 7x5 picture fetched from a local HTTP server. It also checks that a
 * new token subscribes the package name as a topic. The flag is static state shared with the
 * service, so the picture test clears it in finally. waitForNotifications runs work posted to the
 * main looper while it polls the shadow notification manager.
 */
package com.melrirex.ultimatesmartludo.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.melrirex.ultimatesmartludo.AndroidLauncher;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Polls until a notification exists or millis have passed, always making at least one round.
     * Each round idles the main looper so posted tasks run, then sleeps 50 ms so other threads can
     * progress.
     */
    private static List<Notification> waitForNotifications(ShadowNotificationManager manager, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (manager.getAllNotifications().isEmpty() && System.currentTimeMillis() < end);
        // A last idle runs anything posted during the final sleep before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return manager.getAllNotifications();
    }

    @Test
    public void dataMessageNotifiesWithPictureOnlyInBackground() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The 7x5 size lets the width and height checks at the end tie the posted picture to this
        // image.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back with getAddress().getPort()
        // to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", exchange -> {
            // The exact byte count is given, so the body is sent with a fixed length.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
            ShadowNotificationManager manager = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
            Bundle data = new Bundle();
            data.putString("content_title", "Ludo night");
            data.putString("content_text", "Come and roll");
            data.putString("image_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/p.png");

            // No notification is expected while in the foreground. The 300 ms wait gives a late
            // one a chance to show up before the list is checked.
            AndroidLauncher.inForeground = true;
            service.onMessageReceived(new RemoteMessage(data));
            assertTrue(waitForNotifications(manager, 300).isEmpty());

            AndroidLauncher.inForeground = false;
            service.onMessageReceived(new RemoteMessage(data));
            // Ten seconds leaves room to fetch the picture, and the loop returns as soon as one
            // notification appears.
            List<Notification> posted = waitForNotifications(manager, 10_000);
            // A count of exactly one also shows that the foreground message did not post one late.
            assertEquals(1, posted.size());
            Bundle extras = posted.get(0).extras;
            assertEquals("Ludo night", extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Come and roll", extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            Bitmap picture = (Bitmap) extras.get(Notification.EXTRA_PICTURE);
            assertEquals(7, picture.getWidth());
            assertEquals(5, picture.getHeight());
        } finally {
            server.stop(0);
            // The flag is static, so it is cleared here to keep it from leaking into other tests.
            AndroidLauncher.inForeground = false;
        }
    }

    @Test
    public void newTokenSubscribesPackageName() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("t");
        // getSubscribedTopics is static and holds every topic subscribed so far in the process.
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("com.melrirex.ultimatesmartludo"));
    }
}
