/*
 * Both methods replace the decor view's whole flag set rather than adding to it, so showSystemUi
 * also clears any other flags set there.
 */
package app.ui.videoplayer.listener

import android.app.Activity
import android.view.View

/**
 * Hides the system bars while a player is in full screen and shows them again when it leaves it.
 * The window is touched only in the two calls, so the helper can be built with the activity.
 */
class FullscreenHelper(private val activity: Activity) {

    fun hideSystemUi() {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again. The LAYOUT
        // flags keep the content laid out as if the bars were gone, so it does not jump.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    fun showSystemUi() {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
