package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

/**
 * Wrapper class for notification channel
 */
public class NotificationChannelContext extends ContextWrapper {

    /**
     * Registers two channels when constructed. NotificationChannel exists only from API 26, so
     * create this only on such devices, as NotificationHelper does.
     */
    public static final String IOS_CHANNEL_ID = "com.chikeandroid.tutsplustalerts.IOS";
    public static final String ANDROID_CHANNEL_ID = "com.chikeandroid.tutsplustalerts.ANDROID";
    public NotificationManager manager;

    public NotificationChannelContext(Context base) {
        super(base);

        // Uses default importance, and the lock screen hides the content of this channel's
        // notifications.
        NotificationChannel defaultChannel = new NotificationChannel(ANDROID_CHANNEL_ID,
                "ANDROID CHANNEL", NotificationManager.IMPORTANCE_DEFAULT);
        defaultChannel.enableLights(true);
        defaultChannel.enableVibration(true);
        defaultChannel.setLightColor(Color.GREEN);
        defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(defaultChannel);
        // Uses high importance and shows full content on the lock screen.
        NotificationChannel iosChannel = new NotificationChannel(IOS_CHANNEL_ID,
                "IOS CHANNEL", NotificationManager.IMPORTANCE_HIGH);
        iosChannel.enableLights(true);
        iosChannel.enableVibration(true);
        iosChannel.setLightColor(Color.GRAY);
        iosChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(iosChannel);
    }

    /**
     * Get the notification manager
     *
     * @return {@link NotificationManager}
     */
    public NotificationManager getManager() {
        // The manager is fetched once and cached, and the constructor's first call fills it.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
}
