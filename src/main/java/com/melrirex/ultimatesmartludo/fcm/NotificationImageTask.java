/*
 * Fetches the image at imageUrl off the main thread and then, back on the main thread, posts a
 * notification that shows it as a big picture under the given title and text. doInBackground
 * ignores its arguments and reads the URL passed to the constructor. It returns the decoded
 * bitmap, or null on failure, and onPostExecute receives that value. The context is held weakly,
 * so if it has been collected by the time the download ends, no notification is posted. Tapping
 * the notification opens AndroidLauncher.
 */
package com.melrirex.ultimatesmartludo.fcm;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melrirex.ultimatesmartludo.AndroidLauncher;
import com.melrirex.ultimatesmartludo.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NotificationImageTask extends AsyncTask<String, Void, Bitmap> {

    private String title;
    private String text;
    private String imageUrl;
    private WeakReference<Context> context;

    NotificationImageTask(Context context, String title, String text, String imageUrl) {
        this.context = new WeakReference<>(context);
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {


        try {
            // A malformed URL or any I/O error is printed and falls through to the final return
            // null instead of propagating.
            URL url = new URL(imageUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream input = urlConnection.getInputStream();
            // decodeStream yields null when the response body is not a decodable image, so
            // onPostExecute can also get null here.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            urlConnection.disconnect();
            return myBitmap;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @TargetApi(16)
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        Context ctx = context.get();
        if (ctx != null) {
            Intent intent = new Intent(ctx, AndroidLauncher.class);
            // CLEAR_TOP brings an already running AndroidLauncher forward and finishes any
            // activities above it, instead of stacking a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT means this pending intent can be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            Bitmap iconBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher);
            String channelId = ctx.getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager =
                    (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(ctx, channelId);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(text);
            notificationBuilder.setSmallIcon(R.mipmap.ic_stat_74_512);
            notificationBuilder.setLargeIcon(iconBitmap);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);

            NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
            bigPicStyle.bigPicture(bitmap);

            notificationBuilder.setStyle(bigPicStyle);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Calling createNotificationChannel with an id that already exists does not add a
                // second channel, so running this for every notification does not pile up
                // channels.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // The notification id is always 0, so each new notification replaces the one shown
            // before it.
            if (notificationManager != null)
                notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
