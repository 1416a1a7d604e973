/*
 * Hands the current vimeoPlayer to the intent, so the full-screen activity picks up from it.
 * videoRequestCode lets the activity tell this result apart from its other results.
 */
package app.ui.videoplayer.listener

import android.view.View
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity
import com.fenrero.ui.activity.video_player.VimeoVideoPlayerActivity
import kotlinx.android.synthetic.main.activity_vimeo_video_player.*

/**
 * The Vimeo player's full-screen button: opens the player in landscape full screen; the position
 * and state come back in VimeoVideoPlayerActivity.onActivityResult under its videoRequestCode.
 */
class VimeoPlayerClickListener(private val activity: VimeoVideoPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityForResult(
            VimeoPlayerActivity.createIntent(activity, "REQUEST_ORIENTATION_LANDSCAPE", activity.vimeoPlayer),
            activity.videoRequestCode
        )
    }
}
