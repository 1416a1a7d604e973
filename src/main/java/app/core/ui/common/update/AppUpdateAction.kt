/*
 * Handles the two buttons of the update dialog shown over HomeActivity. Both store links are built
 * from the running app's package name, so the listing always matches the installed package. When
 * no app handles the market scheme, the web URL opens instead.
 */
package app.core.ui.common.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.fenrero.ui.activity.home.HomeActivity
import com.fenrero.ui.dialogs.AlertMessageDialog

/** The new-version prompt: update opens this app's store listing, exit closes the screen. */
class AppUpdateAction(private val activity: HomeActivity) : AlertMessageDialog.Callback {

    override fun onConfirm() {
        val appPackageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            // No store app installed: open the store page in a browser
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    override fun onCancel() {
        activity.finish()
    }
}
