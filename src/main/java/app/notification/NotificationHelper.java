/*
 * Posts one notification per showNotification call, and tapping it opens the given Intent. On
 * Android O and later it builds a NotificationChannelContext, which registers the channels, and
 * posts on ANDROID_CHANNEL_ID through that wrapper's manager. On older versions it builds without
 * a channel, at maximum priority with default vibration, and posts through the system service.
 * channelHelper is replaced on each call that takes the O branch.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.testpaperlive.R;

import androidx.core.app.NotificationCompat;

import java.util.Random;

/**
 * Helper class for notification's
 */
public class NotificationHelper {

    public NotificationChannelContext channelHelper;

    /**
     * Create and push the notification
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showNotification(Context context, String title, String message,String type, Intent intent) {
        // random id, used as request code and notification id
        int notification_id = new Random().nextInt(8999) + 1000;

        // nextInt(8999) gives 0 to 8998, so ids run from 1000 to 9998. The same id is the
        // PendingIntent request code. With FLAG_UPDATE_CURRENT, a matching pending intent keeps
        // its identity but takes the new intent's extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notification_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        Log.d("generateNotification","11111");
        NotificationManager notificationManager;
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("generateNotification","2222");


            channelHelper = new NotificationChannelContext(context);
            Bitmap	bigLargeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

            // On O and later a notification is shown only if its channel exists, which is why the
            // wrapper is built first to register it.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(channelHelper.getApplicationContext(),
                    NotificationChannelContext.ANDROID_CHANNEL_ID);
            builder.setContentTitle(title);
            builder.setContentIntent(resultPendingIntent);
            builder.setContentText(message);
            builder.setSmallIcon(R.drawable.ic_notification_small);
            builder.setAutoCancel(true);
            builder.setColor(Color.WHITE);
            builder.setWhen(System.currentTimeMillis());
            builder.setTicker(context.getString(R.string.app_name));
            builder.setLargeIcon(bigLargeIcon);


            notificationManager = channelHelper.getManager();
            notification = builder.build();

        } else {

            Log.d("generateNotification","3333");
            context.getResources();

            // Channels do not exist before O, so no channel id is given, and the priority and
            // defaults set the alert level instead.
            NotificationCompat.Builder	builder = new NotificationCompat.Builder(context, null);

            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setContentIntent(resultPendingIntent);
            builder.setSmallIcon(R.drawable.ic_notification_small);
            builder.setColor(Color.WHITE);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setTicker(context
                    .getString(R.string.app_name));
            builder.setLargeIcon(iconBitmap);


            notification = builder.build();

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = builder.build();

            // On this branch vibration comes from the defaults bit; on the O branch it comes from
            // the channel's vibration setting.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }

        // Posting with an id that is already shown replaces that notification instead of adding
        // another one.
        notificationManager.notify(notification_id, notification);
    }
}
