/*
 * Application class that sets up shared static state when the process starts and collects the
 * Firebase instance-ID token. onCreate first calls initSingletons, which stores this object in
 * `instance` and builds `apiService` from ApiClient's Retrofit. Other classes read these static
 * fields directly, so they must not run before onCreate. It then registers a lifecycle callback
 * from LoadingDialogHolder, initialises Firebase and requests the instance ID. The result arrives
 * asynchronously in onComplete, which saves the token through UserPrefs.
 */
package com.fenrero;

import android.app.Application;
import android.util.Log;

import app.network.ApiClient;
import app.network.ApiService;
import app.session.UserPrefs;
import app.ui.dialog.LoadingDialogHolder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import retrofit2.Retrofit;

public final class App extends Application implements OnCompleteListener<InstanceIdResult> {

    /**
     * Assigned once by initSingletons to the first App that runs it; later calls leave it
     * unchanged.
     */
    public static App instance;
    /**
     * Built lazily from ApiClient's Retrofit; MyFirebaseMessagingService reads it directly and
     * throws if it is still null.
     */
    public static ApiService apiService;
    public static boolean showCouponCode;

    public static final ApiService getApiService() {
        return apiService;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // A failed task is only logged, with no retry, so no token is saved on that run.
        if (!task.isSuccessful()) {
            Log.e("TAG", "getInstanceId failed", task.getException());
        } else if (task.getResult() != null) {
            InstanceIdResult result = task.getResult();
            if (result == null) {
                throw new NullPointerException();
            }
            String token = result.getToken();

            UserPrefs sessionManager = UserPrefs.getInstance();
            if (sessionManager == null) {
                throw new NullPointerException();
            }
            sessionManager.saveFirebaseToken(token);
        }
    }

    /**
     * Safe to call more than once: each field is assigned only while it is null, so repeated calls
     * keep the first values.
     */
    public final void initSingletons() {

        if (instance == null)
            instance = this;

        if (apiService == null) {
            Retrofit retrofit = ApiClient.getRetrofitInstance();
            if (retrofit == null) {
                throw new NullPointerException();
            }
            apiService = retrofit.create(ApiService.class);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initSingletons();
        registerActivityLifecycleCallbacks(new LoadingDialogHolder.ReleaseOnDestroy());
        // The FCM token comes back in onComplete. FirebaseInitProvider has set Firebase up by now
        // on a device; a host that starts no providers first (Robolectric) needs this call.
        FirebaseApp.initializeApp(this);
        // This object is the listener, so the token is handled later in onComplete, not inline
        // here.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this);
    }

}
