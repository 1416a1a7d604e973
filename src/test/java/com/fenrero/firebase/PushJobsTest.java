/*
 * Exercises the Firebase entry points on a Robolectric-built MyFirebaseMessagingService and on
 * App. A received push must post one notification on the app's channel that opens HomeActivity. A
 * new token must be saved in UserPrefs and uploaded to the local server for the logged-in user.
 * The completion handler for the InstanceIdResult must save the token it receives. The push is
 * built from a Bundle in the key layout FCM uses, so onMessageReceived handles it as it would a
 * delivered message.
 */
package com.fenrero.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.notification.NotificationChannelContext;
import app.session.UserPrefs;

import com.fenrero.App;
import com.fenrero.ui.activity.home.HomeActivity;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import support.AppTestBase;

/** What Firebase hands the app: a push message, a new token, the token asked for at start. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest extends AppTestBase {

    /**
     * Built in a field initializer, and JUnit creates a new test instance for every test, so each
     * test gets a freshly created service.
     */
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @Test
    public void pushIsShownOnItsChannelAndOpensHome() {
        service.onMessageReceived(push("Live class", "Starts at 5 pm"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification titled = shown.get(0);
        assertEquals("Starts at 5 pm", titled.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Live class", titled.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(NotificationChannelContext.ANDROID_CHANNEL_ID, titled.getChannelId());
        // The notification's content intent is checked through the intent it saved, which must
        // name HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(titled.contentIntent).getSavedIntent().getComponent().getClassName());
        // an untitled push takes the app's name
        service.onMessageReceived(push(null, "No title"));
        // anyMatch is used because the first notification is still posted, so the untitled one is
        // looked for among all of them.
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(n -> "Test Paper Live".equals(n.extras.getString(Notification.EXTRA_TITLE))));
    }

    @Test
    public void newTokenIsSavedAndUploaded() throws Exception {
        logInDemoUser();
        service.onNewToken("fcm-token-2");

        assertEquals("fcm-token-2", UserPrefs.getInstance().getFirebaseToken());
        // The upload is asynchronous, so the test polls the device token the server stores for the
        // demo user's number.
        waitUntil("the upload", () -> "fcm-token-2".equals(server.deviceTokenOf("9876543210")));
    }

    @Test
    public void appAsksForTheTokenAtStartAndSavesIt() throws Exception {
        // No Play services here: the request App.onCreate made fails and the listener logs it.
        waitUntil("the failed request", () -> ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.msg.equals("getInstanceId failed")));

        ((App) RuntimeEnvironment.getApplication()).onComplete(Tasks.forResult(new InstanceIdResult() {
            public String getId() { return "id-1"; }
            public String getToken() { return "fcm-token-1"; }
        }));
        // The handler takes the token from the successful task and stores it as the Firebase
        // token.
        assertEquals("fcm-token-1", UserPrefs.getInstance().getFirebaseToken());
    }

    /** A push as FCM delivers it: the notification part under the "gcm.n." keys, plus data. */
    private static RemoteMessage push(String title, String body) {
        // RemoteMessage reads everything from this bundle; the gcm.n.e entry marks it as carrying
        // a notification part, and a null title is stored as a null value.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("package_id", "1");
        return new RemoteMessage(bundle);
    }
}
