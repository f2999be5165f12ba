/*
 * Stand-in for androidx.core.app.NotificationCompat of AndroidX Core (androidx.core:core), which
 * no registry here serves as a jar.
 * Builder hands each setter on to the platform's android.app.Notification.Builder (made with the
 * channel id from API 26), so build() returns a real Notification; BigPictureStyle becomes
 * android.app.Notification.BigPictureStyle when the notification is built.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class NotificationCompat {

    public static class Builder {

        private final Notification.Builder platformBuilder;
        private Style style;

        @SuppressWarnings("deprecation")
        public Builder(Context context, String channelId) {
            platformBuilder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
        }

        public Builder setContentIntent(PendingIntent intent) {
            platformBuilder.setContentIntent(intent);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            platformBuilder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            platformBuilder.setContentText(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            platformBuilder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            platformBuilder.setLargeIcon(icon);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            platformBuilder.setAutoCancel(autoCancel);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) {
            platformBuilder.setSound(sound);
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Notification build() {
            if (style != null)
                platformBuilder.setStyle(style.toPlatformStyle());
            return platformBuilder.build();
        }
    }

    public abstract static class Style {

        abstract Notification.Style toPlatformStyle();
    }

    public static class BigPictureStyle extends Style {

        private Bitmap picture;

        public BigPictureStyle() {
        }

        public BigPictureStyle bigPicture(Bitmap picture) {
            this.picture = picture;
            return this;
        }

        @Override
        Notification.Style toPlatformStyle() {
            return new Notification.BigPictureStyle().bigPicture(picture);
        }
    }
}
