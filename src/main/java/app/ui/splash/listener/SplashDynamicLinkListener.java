/*
 * Runs when the lookup for a pending dynamic link succeeds and always ends in
 * navigateToNextScreen. Together with SplashFailureListener, this means the splash moves on
 * whichever way the lookup ends.
 */
package app.ui.splash.listener;

import android.net.Uri;
import android.os.Bundle;

import com.fenrero.ui.activity.splash.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Passes the package id of the dynamic link the app was opened with to the next screen, under
 * "id" in the bundle HomeActivity reads. Without a link the next screen gets no bundle.
 */
public final class SplashDynamicLinkListener implements OnSuccessListener<PendingDynamicLinkData> {
    public final SplashActivity activity;

    public SplashDynamicLinkListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PendingDynamicLinkData linkData) {
        // A successful lookup can still carry no link data, as when the app was opened without a
        // link. Both null cases fall through to a null bundle.
        Uri deepLink = linkData != null ? linkData.getLink() : null;
        Bundle bundle = null;
        if (deepLink != null) {
            // The package id travels as the link's "id" query parameter.
            bundle = new Bundle();
            // A link without an id parameter still produces a bundle, which then holds null under
            // "id".
            bundle.putString("id", deepLink.getQueryParameter("id"));
        }
        SplashActivity.navigateToNextScreen(this.activity, bundle);
    }
}
