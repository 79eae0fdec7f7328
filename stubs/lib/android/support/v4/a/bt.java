package android.support.v4.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * Stands in for the shrunk name of NotificationCompat.Builder; the real one (support-compat
 * 28.0.0) builds the notification.
 */
public class bt {
    private final NotificationCompat.Builder builder;

    public bt(Context context) {
        builder = new NotificationCompat.Builder(context);
    }

    public bt a(int smallIcon) {
        builder.setSmallIcon(smallIcon);
        return this;
    }

    public bt a(PendingIntent contentIntent) {
        builder.setContentIntent(contentIntent);
        return this;
    }

    public bt a(RemoteViews content) {
        builder.setContent(content);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
