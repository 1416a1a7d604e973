package com.fenrero.ui.activity.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrero.ui.activity.content.ContentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for four SettingsActivity actions chosen by index: 0 privacy policy, 1 terms, 2
 * store review, 3 close. host must be a SettingsActivity, or the cast fails on click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int index;
    public final Object host;

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0: {
                Bundle bundle = new Bundle();
                // The slug is passed to ContentActivity under the key "slug".
                bundle.putString("slug", "privacy-policy");
                AppCompatActivity hostActivity = SettingsActivity.getHostActivity((SettingsActivity) this.host);
                if (hostActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ContentActivity.start(hostActivity, bundle);
                break;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("slug", "terms-of-use");
                AppCompatActivity hostActivity = SettingsActivity.getHostActivity((SettingsActivity) this.host);
                if (hostActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ContentActivity.start(hostActivity, bundle);
                break;
            }
            case 2: {
                String appPackageName = ((SettingsActivity) this.host).getPackageName();
                SettingsActivity activity = (SettingsActivity) this.host;
                try {
                    // Tries the store app first. The catch falls back to the web store page when
                    // nothing handles the market scheme.
                    String marketUrl = "market://details?id=" + appPackageName;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                } catch (ActivityNotFoundException anfe) {
                    // No store app installed: open the store page in a browser
                    ((SettingsActivity) this.host).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            }
            case 3:
                ((SettingsActivity) this.host).finish();
                break;
            default:
                // An index outside 0 to 3 throws a NullPointerException when clicked, not when
                // constructed.
                throw null;
        }

    }

    public ClickHandler(int index, Object host) {
        this.index = index;
        this.host = host;
    }
}
