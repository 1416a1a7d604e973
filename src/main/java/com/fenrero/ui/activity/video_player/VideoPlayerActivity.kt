/*
 * Plays a YouTube video in one of two ways. If the intent bundle carries a url, the player loads
 * it directly. Otherwise the activity asks PackageViewModel for the chapter item's video, and a
 * player is initialized from the response. Results arrive through the packageSyllabus LiveData and
 * go to handleState, which switches between the player and an info panel and shows or clears the
 * shared LoadingDialogHolder dialog. The listener and observer setup look up views, so it needs
 * the layout that initData sets. appActivity is set in initViews and cleared in onDestroy, and the
 * other methods read it with !!.
 */
package com.fenrero.ui.activity.video_player

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.network.Resource
import app.session.Constants
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.ui.videoplayer.listener.FullscreenHelper
import app.ui.videoplayer.listener.VideoPlayerInitListener
import app.viewmodel.PackageViewModel
import app.util.ActivityUtils
import app.util.NetworkUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import es.dmoral.toasty.Toasty

class VideoPlayerActivity : BaseActivity() {

    override fun initViews() {
        // handleState and loadVideo dereference appActivity, so it has to be set before any
        // request or LiveData emission reaches them.
        appActivity = this@VideoPlayerActivity

    }

    /**
     * Assigned in initData; lateinit throws if initObservers reads it before that assignment.
     */
    private lateinit var viewModel: PackageViewModel
    /**
     * chapter and currentItem are filled only on the path with no url, and loadVideo reads
     * currentItem with !!.
     */
    private var chapter: PackageChapter? = null
    private var currentItem: PackageChapterItem? = null
    override fun initListeners() {

        // If there is no bundle, url stays "" and loadVideo runs with currentItem still null.
        val bundle = intent.getBundleExtra("bundle")
        var url = ""
        if (bundle != null) {
            // The default "" makes a missing key behave the same as an empty url. Both lead to the
            // chapter path.
            url = bundle.getString("url", "")
            if (url == "") {
                chapter = bundle.getSerializable("packageChapter") as PackageChapter
                currentItem = bundle.getSerializable("packageChapterItem") as PackageChapterItem
                findViewById<AppCompatTextView>(R.id.tvTitle).text = chapter!!.title
                findViewById<AppCompatTextView>(R.id.tvDescription).text = currentItem!!.name
            }
        }

        // Without a url the video is requested for the chapter item
        if (url == "")
            loadVideo()
        else {
            // Lets the player follow the activity lifecycle
            lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtube_player_view))

            // The video is loaded only once the player reports ready, so the url is applied inside
            // onReady.
            findViewById<YouTubePlayerView>(R.id.youtube_player_view).initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // With the lifecycle passed in, the library plays the video if the activity is
                    // resumed and only cues it otherwise. It starts at 0 seconds.
                    youTubePlayer.loadOrCueVideo(lifecycle, url, 0f)
                    // Replaces the player's built-in controls with DefaultPlayerUiController,
                    // which provides the fullscreen button that drives the listener below.
                    findViewById<YouTubePlayerView>(R.id.youtube_player_view).let { it.setCustomPlayerUi(DefaultPlayerUiController(it, youTubePlayer).rootView) }

                    findViewById<YouTubePlayerView>(R.id.youtube_player_view).addFullScreenListener(object : YouTubePlayerFullScreenListener {
                        override fun onYouTubePlayerExitFullScreen() {
                            // Exiting fullscreen returns to portrait and restores the system bars.
                            // Entering it does the reverse, so orientation and system UI stay
                            // paired.
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            fullscreenHelper.showSystemUi()
                        }

                        override fun onYouTubePlayerEnterFullScreen() {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            fullscreenHelper.hideSystemUi()
                        }
                    })
                }
            })
        }

    }

    override fun initData() {
        setContentView(R.layout.activity_video_player)
        viewModel = ViewModelProvider(this)[PackageViewModel::class.java]

    }

    override fun initObservers() {
        // The retry button repeats the whole request path, including the network check in
        // loadVideo.
        findViewById<AppCompatButton>(R.id.btInfo).setOnClickListener {
            loadVideo()
        }
        // Every emission, whether LOADING, SUCCESS or ERROR, is routed to handleState.
        viewModel.packageSyllabus.observe(this) {
            handleState(it)
        }
    }

    /**
     * Created when the activity is constructed, and used only by the fullscreen callbacks.
     */
    private val fullscreenHelper = FullscreenHelper(this)

    // Leaves fullscreen first when the player is in fullscreen
    override fun onBackPressed() {
        if (findViewById<YouTubePlayerView>(R.id.youtube_player_view).isFullScreen())
            findViewById<YouTubePlayerView>(R.id.youtube_player_view).exitFullScreen()
        else {
            super.onBackPressed()
        }
    }

    private fun handleState(resource: Resource<*>?) {
        // A null resource throws here. LOADING and SUCCESS show the player and hide the info
        // panel. ERROR does the opposite.
        when (resource!!.status) {
            Resource.Status.LOADING -> {
                findViewById<RelativeLayout>(R.id.rl_info).visibility = View.GONE
                findViewById<FrameLayout>(R.id.youtube_player_view).visibility = View.VISIBLE

                val activity = appActivity!!
                if (!activity.isDestroyed) {
                    // The holder's dialog is reused if one exists and created only otherwise. It
                    // is non-cancelable, so back cannot close it. Only SUCCESS, ERROR or
                    // onDestroy dismiss it.
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = Dialog(activity)
                    }
                    LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                    ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!)
                    LoadingDialogHolder.dialog!!.setCancelable(false)
                    LoadingDialogHolder.dialog!!.show()
                }
            }
            Resource.Status.SUCCESS -> {
                findViewById<RelativeLayout>(R.id.rl_info).visibility = View.GONE
                findViewById<FrameLayout>(R.id.youtube_player_view).visibility = View.VISIBLE

                // Clearing the holder after dismissing means a later LOADING builds a new Dialog
                // bound to the current activity.
                val dialog = LoadingDialogHolder.dialog
                if (dialog != null) {
                    dialog.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                val packageSyllabusResponse = resource.data!! as PackageItemSyllabusResponse
                // code501 toasts the message and restarts LandingActivity in a cleared task.
                // code200 initializes the player. Any other status only shows an error toast and
                // leaves the screen open.
                when (packageSyllabusResponse.status) {
                    Constants.code501 -> {
                        ActivityUtils.showToast(appActivity!!, packageSyllabusResponse.message!!, 1, true)
                        ActivityUtils.startActivityWithFlags(
                            appActivity!!,
                            LandingActivity::class.java,
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    }

                    Constants.code200 -> {
                        // The loading dialog is shown again while VideoPlayerInitListener sets up
                        // the player. No step in this branch dismisses it.
                        if (!isDestroyed) {
                            val activity = appActivity!!
                            if (!activity.isDestroyed) {
                                if (LoadingDialogHolder.dialog == null) {
                                    LoadingDialogHolder.dialog = Dialog(activity)
                                }
                                LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                                ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!)
                                LoadingDialogHolder.dialog!!.setCancelable(false)
                                LoadingDialogHolder.dialog!!.show()
                            }
                            // A response without a video ends the screen after an error toast
                            // instead of initializing the player.
                            if (packageSyllabusResponse.data.video != null) {
                                // The player observes the lifecycle here as well, because on this
                                // path the url branch in initListeners was skipped.
                                lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtube_player_view))
                                findViewById<YouTubePlayerView>(R.id.youtube_player_view).initialize(
                                    VideoPlayerInitListener(
                                        this,
                                        packageSyllabusResponse
                                    )
                                )
                            } else {
                                Toasty.error(appActivity!!, packageSyllabusResponse.message!!, 1, true).show()
                                finish()
                            }
                        }
                    }

                    else -> {
                        Toasty.error(appActivity!!, packageSyllabusResponse.message!!, 1, true).show()
                    }
                }
            }
            Resource.Status.ERROR -> {
                // The dialog is dismissed first so that the info panel is not covered by the
                // non-cancelable overlay.
                val dialog = LoadingDialogHolder.dialog
                if (dialog != null) {
                    dialog.dismiss()
                    LoadingDialogHolder.dialog = null
                }

                findViewById<RelativeLayout>(R.id.rl_info).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.btInfo).visibility =
                    View.VISIBLE
                // The error message replaces the info text, and the retry button becomes visible
                // for another attempt.
                findViewById<AppCompatTextView>(R.id.tvInfoText).text = resource.message
                findViewById<FrameLayout>(R.id.youtube_player_view).visibility = View.GONE

            }

            else -> {

            }
        }
    }

    /**
     * When a network is available, it requests the syllabus by item id and type, and the result
     * comes back through the packageSyllabus observer. When offline, it only shows the info panel.
     * The text and button visibility stay as they were, so on a first load they keep their layout
     * defaults.
     */
    private fun loadVideo() {
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            findViewById<RelativeLayout>(R.id.rl_info).visibility = View.GONE
            findViewById<FrameLayout>(R.id.youtube_player_view).visibility = View.VISIBLE
            val id = currentItem!!.id.toString()
            viewModel.getPackageItemSyllabus(
                id, currentItem!!.type
            )
        } else {
            findViewById<RelativeLayout>(R.id.rl_info).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.youtube_player_view).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The holder is shared, so a dialog still showing would outlive this activity's window
        // unless it is dismissed and cleared here.
        if (LoadingDialogHolder.dialog != null) {
            LoadingDialogHolder.dialog!!.dismiss()
            LoadingDialogHolder.dialog = null
        }
        // Clearing appActivity before super.onDestroy means any later handleState call would fail
        // on its !! check.
        appActivity = null
        super.onDestroy()
    }
}
