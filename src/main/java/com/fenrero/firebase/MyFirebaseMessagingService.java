/*
 * Receives Firebase Cloud Messaging callbacks. When a message carries a notification payload,
 * onMessageReceived shows a local notification through NotificationHelper whose tap intent opens
 * HomeActivity. It uses the payload's title and body, and falls back to the app name when the
 * title is null or empty. Messages with data and messages without data take separate branches but
 * end in the same display; the data branch only logs both parts first. onNewToken stores the new
 * token in UserPrefs, reads it back and uploads it through App.apiService. Its no-op consumers
 * discard both the response and any error.
 */
package com.fenrero.firebase;

import android.content.Intent;
import android.util.Log;

import app.network.ApiService;
import app.notification.NotificationHelper;
import app.session.UserPrefs;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenrero.App;
import com.fenrero.ui.activity.home.HomeActivity;
import com.testpaperlive.R;

import java.util.Map;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("onMessageReceived","0000");
        String remoteTitle;
        String remoteContent;
            // A message without a notification payload falls through and shows nothing, even if it
            // carries data.
            if (remoteMessage.getNotification() != null) {

                Map<String, String> remoteData =  remoteMessage.getData();
                // The double negation makes this true when the data map is empty; a message with
                // data goes to the else branch instead.
                if (!(!remoteData.isEmpty())) {
                    RemoteMessage.Notification notification = remoteMessage.getNotification();
                    if (notification == null) {
                        throw new NullPointerException();
                    }

                    remoteTitle = notification.getTitle();
                    notification = remoteMessage.getNotification();
                    if (notification == null) {
                        throw new NullPointerException();
                    }

                    remoteContent = notification.getBody();

                    // A null or empty title is replaced by app_name; for example title "" with
                    // body "Quiz ready" shows the app name above "Quiz ready".
                    if (remoteTitle != null && !remoteTitle.equals("")) {
                    } else {
                        remoteTitle = this.getResources().getString(R.string.app_name);
                    }

                    NotificationHelper helper = new NotificationHelper();
                    Intent remoteIntent = new Intent(this, HomeActivity.class);
                    // The fourth argument is passed as null; the intent targets HomeActivity.
                    helper.showNotification(this, remoteTitle, remoteContent, null, remoteIntent);
                } else {
                    // Logs both payload parts before showing the same notification as the branch
                    // above.
                    Log.d("remoteNotification=", String.valueOf(remoteMessage.getNotification()));
                    Log.d("remoteData=", String.valueOf(remoteMessage.getData().toString()));
                    if (remoteMessage.getNotification() == null) {
                        return;
                    }

                    RemoteMessage.Notification notification = remoteMessage.getNotification();
                    if (notification == null) {
                        throw new NullPointerException();
                    }

                    remoteTitle = notification.getTitle();
                    notification = remoteMessage.getNotification();
                    if (notification == null) {
                        throw new NullPointerException();
                    }

                    remoteContent = notification.getBody();
                    if (remoteTitle == null || remoteTitle.equals("")) {
                        remoteTitle = this.getResources().getString(R.string.app_name);
                    }

                    NotificationHelper helper = new NotificationHelper();

                    Intent remoteIntent = new Intent(this, HomeActivity.class);

                    helper.showNotification(this, remoteTitle, remoteContent, null, remoteIntent);
                }
            }
    }

    // Called with a new FCM token: stores it and sends it to the server.
    @Override
    public void onNewToken(String newToken) {
        UserPrefs sessionManager = UserPrefs.getInstance();
        // The token is written under the "firebase" key and committed before getFirebaseToken
        // reads it back for the upload below.
        UserPrefs.editor.putString("firebase", newToken);
        UserPrefs.editor.commit();
        Log.d("fcmToken", "==token updated");
        ApiService apiService = App.apiService;
        // App.apiService is set in App.onCreate; if this callback runs before that, it throws here
        // instead of uploading.
        if (apiService == null) {
            throw new NullPointerException();
        }
        String token = sessionManager.getFirebaseToken();
        // Subscribing sends the request; with no-op handlers the upload runs fire-and-forget and a
        // failure leaves the server's token stale.
        apiService.updateDeviceToken(token).doOnSubscribe(IgnoreResultConsumer.instance).subscribe(GenericResponseConsumer.instance, ErrorConsumer.instance);
    }

    public MyFirebaseMessagingService() {
        super();
    }
}
