/*
 * All of the work happens in onReady, once the player is ready, and full-screen handling is wired
 * through a FullscreenHelper built for the same activity. Both subclasses add nothing, so every
 * player that uses them follows this one path.
 */
package app.ui.videoplayer.listener

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.LoadingDialogHolder
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import com.testpaperlive.R

/**
 * Plays the syllabus reply's YouTube video once the player in R.id.youtube_player_view is ready,
 * as the direct-url mode of the players does: the loading dialog closes, the video is loaded (or
 * cued while the activity is not resumed) from 0 s, the player's default controls are attached, and
 * full screen (their full-screen button) switches to landscape with the system bars hidden.
 */
open class VideoPlayerInitListener(
    private val activity: AppCompatActivity,
    private val response: PackageItemSyllabusResponse
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Reads and clears the shared holder, so a later dismissal finds null and does nothing.
        LoadingDialogHolder.dialog?.dismiss()
        LoadingDialogHolder.dialog = null
        // Requires data.video to be present; a reply without a video throws here, after the dialog
        // is already closed.
        youTubePlayer.loadOrCueVideo(activity.lifecycle, response.data.video!!.youtube_id, 0f)
        val fullscreenHelper = FullscreenHelper(activity)
        // Replaces the view's own controls with the default controller bound to this player. Both
        // lookups find the same view by its id.
        activity.findViewById<YouTubePlayerView>(R.id.youtube_player_view).let { it.setCustomPlayerUi(DefaultPlayerUiController(it, youTubePlayer).rootView) }
        // A new full-screen listener is added each time onReady runs. Example: entering full
        // screen sets landscape and hides the bars, and leaving forces portrait and shows them,
        // whatever the orientation was before.
        activity.findViewById<YouTubePlayerView>(R.id.youtube_player_view).addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                fullscreenHelper.hideSystemUi()
            }

            override fun onYouTubePlayerExitFullScreen() {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                fullscreenHelper.showSystemUi()
            }
        })
    }
}
