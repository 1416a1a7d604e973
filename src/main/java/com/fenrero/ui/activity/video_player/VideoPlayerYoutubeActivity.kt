/*
 * Plays one YouTube video inside a custom player screen. The video id either arrives directly as
 * the bundle's "url" string, or is fetched through PackageViewModel for the chapter item passed in
 * the bundle; handleResult then stores it. The embedded player is initialized asynchronously, so
 * both arrivals call setupPlayer, and only the second one, once player and videoUrl are both set,
 * loads the video. After that, YouTube playback callbacks drive a Handler ticker that updates the
 * seek bar and remaining-time label. Custom buttons, the seek bar and orientation changes control
 * playback and the layout.
 */
package com.fenrero.ui.activity.video_player

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.network.Resource.Status
import app.network.Resource
import app.session.Constants
import app.session.UserPrefs
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.PackageViewModel

import app.util.NetworkUtils

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R

import es.dmoral.toasty.Toasty

import kotlinx.android.synthetic.main.activity_video_player_youtube.*

class VideoPlayerYoutubeActivity : BaseActivity(), View.OnClickListener, YouTubePlayer.OnInitializedListener {
    // Read from the bundle only when it carries no "url"; requestVideo dereferences
    // packageChapterItem, so it must be set before any syllabus request.
    var packageChapter: PackageChapter?=null
    var packageChapterItem: PackageChapterItem?=null
    private var playerFragment: YouTubePlayerSupportFragment? = null
    private var player: YouTubePlayer? = null
    private lateinit var viewModel: PackageViewModel
    // An empty string means no video id is known yet; setupPlayer returns early while it stays
    // empty.
    private var videoUrl: String = ""
    // Created in initListeners and nulled in onDestroy; the playback callbacks dereference it with
    // !!, so they rely on it existing between those two points.
    private var handler: Handler? = null

    // How long to wait between updating the seek progress bar and time label text.
    private val seekIntervalMs = 100L
    // Converted to 10,000 ms by the backward and forward buttons.
    private val skipSeconds = 10

    override fun initViews() {
        appActivity = this
    }

    // A non-empty "url" skips both the bundle's chapter objects and the network request, leaving
    // the title and description texts unset.
    override fun initListeners() {
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            videoUrl = bundle.getString("url", "")
            if(videoUrl == ""){
                packageChapter = bundle.getSerializable("packageChapter") as PackageChapter
                packageChapterItem = bundle.getSerializable("packageChapterItem") as PackageChapterItem

                tvTitle.text = packageChapter!!.title
                tvDescription.text = packageChapterItem!!.name
            }
        }
        // initialize returns before the player is ready; the result arrives later in
        // onInitializationSuccess or onInitializationFailure.
        playerFragment = supportFragmentManager.findFragmentById(R.id.youtube_fragment) as YouTubePlayerSupportFragment
        UserPrefs.getInstance()
        val apiKey = UserPrefs.prefs.getString("youtube_api_key", "YOUR_YOUTUBE_API_KEY")
        playerFragment!!.initialize(apiKey, this)
        if (videoUrl == "") {
            requestVideo()
        }
        // Indices 0 to 3 select play/pause toggle, skip back, skip forward and orientation toggle
        // inside ControlClickListener.
        play_video.setOnClickListener(ControlClickListener(0, this))
        backward_video.setOnClickListener(ControlClickListener(1, this))
        forward_video.setOnClickListener(ControlClickListener(2, this))
        screen_changes.setOnClickListener(ControlClickListener(3, this))
        // pause_video is routed to this activity's own onClick instead of a ControlClickListener.
        pause_video.setOnClickListener(this)

        video_seekbar.setOnSeekBarChangeListener(seekBarListener)
        handler = Handler()
    }

    override fun initObservers() {
        // btInfo retries the same request that requestVideo makes on startup.
        btInfo.setOnClickListener(View.OnClickListener { requestVideo() })

        // Every Resource emitted by packageSyllabus, whether loading, success or error, goes
        // through handleResult.
        viewModel.packageSyllabus.observe(this, Observer { resource ->
            handleResult(resource)
        })
    }

    // LOADING shows the shared loading dialog, and SUCCESS and ERROR both dismiss it and clear
    // LoadingDialogHolder.dialog. Only SUCCESS with status Constants.code200 and a non-null video
    // leads to playback.
    private fun handleResult(result: Resource<PackageItemSyllabusResponse>) {
        when (result.status) {
            Status.SUCCESS -> {
                rl_info.visibility = View.GONE
                rlPlayerHandler.visibility = View.VISIBLE
                val loadingDialog = LoadingDialogHolder.dialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                val networkResponse = result.data!!
                // Three outcomes: code501 restarts at the landing screen, code200 plays or
                // finishes, and any other status shows the message and stays on screen.
                if (networkResponse.status != Constants.code501) {
                    if (networkResponse.status == Constants.code200) {
                        if (!isDestroyed) {
                            // A successful response without a video closes this screen after
                            // showing its message.
                            if (networkResponse.data.video != null) {
                                videoUrl = networkResponse.data.video.youtube_id
                                setupPlayer(false)
                            } else {
                                Toasty.error(appActivity!!, networkResponse.message!!, 1, true).show()
                                finish()
                            }
                        }
                    } else {
                        Toasty.error(appActivity!!, networkResponse.message!!, 1, true).show()
                    }
                } else {
                    Toasty.error(appActivity!!, networkResponse.message!!, 1, true).show()
                    // Restart at the landing screen with a cleared back stack
                    val landingIntent = Intent(appActivity!!, LandingActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK removes this activity and the rest of the
                    // task, so back cannot return here.
                    landingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    appActivity!!.startActivity(landingIntent)
                }
            }
            Status.ERROR -> {
                val loadingDialog = LoadingDialogHolder.dialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                rl_info.visibility = View.VISIBLE
                btInfo.visibility = View.VISIBLE
                tvInfoText.text = result.message
                rlPlayerHandler.visibility = View.GONE
            }
            Status.LOADING -> {
                rl_info.visibility = View.GONE
                rlPlayerHandler.visibility = View.VISIBLE
                val activity = appActivity!!
                if (!activity.isDestroyed) {
                    // Full-screen, non-cancelable loading dialog
                    if (LoadingDialogHolder.dialog == null) {
                        // An existing dialog is reused rather than replaced, so repeated LOADING
                        // states do not stack several dialogs; its content and flags are reapplied
                        // each time.
                        LoadingDialogHolder.dialog = Dialog(activity)
                    }
                    LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                    LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    LoadingDialogHolder.dialog!!.setCancelable(false)
                    LoadingDialogHolder.dialog!!.show()
                }
            }
        }
    }

    // wasRestored is passed as alreadyLoaded, so a restored player keeps its current video instead
    // of reloading from position 0.
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
        if (player == null) return
        this.player = player
        setupPlayer(wasRestored)
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show()
    }

    // In fullscreen, back leaves fullscreen and forces portrait instead of closing the screen.
    override fun onBackPressed() {
        if (fullscreen) {
            player?.setFullscreen(false)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    override fun initData() {
        setContentView(R.layout.activity_video_player_youtube)
        // viewModel is lateinit, so initObservers and requestVideo throw if they run before this
        // assignment.
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.pause_video -> if (player != null && player!!.isPlaying()) {
                player!!.pause()
            }
            R.id.play_video -> if (player != null && !player!!.isPlaying()) {
                player!!.play()
            }
        }
    }

    // Landscape hides the texts and pins the controls to the bottom with the player filling the
    // space above. Portrait gives the player a fixed height with the controls below. Layout params
    // change only when the player fragment's view exists.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tvTitle.visibility = View.GONE
            tvDescription.visibility = View.GONE
            fullscreen = true

            // In landscape, make the player consume the entire screen
            if (supportFragmentManager.findFragmentById(R.id.youtube_fragment)!!.view != null) {
                val playerParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                playerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                video_control.layoutParams = playerParams
                val relativeParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                relativeParams.addRule(RelativeLayout.ABOVE, R.id.video_control)
                rlVideoHandler.layoutParams = relativeParams
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            tvTitle.visibility = View.VISIBLE
            tvDescription.visibility = View.VISIBLE
            fullscreen = false

            // In portrait, give the player a fixed height with the controls below it
            if (supportFragmentManager.findFragmentById(R.id.youtube_fragment)!!.view != null) {
                // getDimension returns pixels as a float; toInt truncates it for the layout
                // height.
                val playerHeight = getResources().getDimension(R.dimen._180sdp)
                val playerParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, playerHeight.toInt())
                rlVideoHandler.layoutParams = playerParams
                val relativeParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                relativeParams.addRule(RelativeLayout.BELOW, R.id.rlVideoHandler)
                video_control.layoutParams = relativeParams
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed and the ticker removed before super.onDestroy, so no delayed
        // tick or dialog outlives the activity.
        val loadingDialog = LoadingDialogHolder.dialog
        if (loadingDialog != null) {
            loadingDialog.dismiss()
            LoadingDialogHolder.dialog = null
        }
        appActivity = null
        Log.d("stopHandler", "onStop")
        if (handler != null) {
            handler!!.removeCallbacks(progressTicker)
            handler = null
        }
        super.onDestroy()
    }

    // Re-posts itself every seekIntervalMs (100 ms), so it runs until removed by onPaused,
    // onStopped or onDestroy.
    private val progressTicker: Runnable = object : Runnable {
        override fun run() {
            refreshTimeLabel()
            // Progress is in milliseconds, matching the max set from durationMillis in onPlaying.
            video_seekbar.progress = player!!.currentTimeMillis
            handler!!.postDelayed(this, seekIntervalMs)
        }
    }

    private val playerStateListener: YouTubePlayer.PlayerStateChangeListener = object : YouTubePlayer.PlayerStateChangeListener {
        override fun onLoading() {}
        override fun onLoaded(videoId: String) {}

        override fun onAdStarted() {}
        override fun onVideoStarted() {
            refreshTimeLabel()
        }

        override fun onVideoEnded() {}

        override fun onError(reason: YouTubePlayer.ErrorReason) {}
    }

    // Starts the ticker on play and after a seek, and stops it on pause and stop, so the bar only
    // advances while video is moving.
    private val playbackListener: YouTubePlayer.PlaybackEventListener = object : YouTubePlayer.PlaybackEventListener {
        override fun onPlaying() {
            handler!!.postDelayed(progressTicker, seekIntervalMs)
            refreshTimeLabel()
            // Setting max here means the bar's range is known only once playback has started.
            video_seekbar.max = player!!.durationMillis
        }

        override fun onPaused() {
            handler!!.removeCallbacks(progressTicker)
        }

        override fun onStopped() {
            handler!!.removeCallbacks(progressTicker)
        }

        override fun onBuffering(isBuffering: Boolean) {}
        override fun onSeekTo(newPositionMillis: Int) {
            handler!!.postDelayed(progressTicker, seekIntervalMs)
        }
    }

    // Shows the remaining playback time.
    private fun refreshTimeLabel() {
        if (player == null) return
        // secondsLeft holds the whole seconds still left to play. For
        // example, 3,725,000 ms left gives 3725 s, which shows as "1:02:05".
        val totalLeftMillis = player!!.durationMillis - player!!.currentTimeMillis
        val secondsLeft = totalLeftMillis / 1000
        val displaySeconds = secondsLeft % 60
        val displayMinutes = secondsLeft / 60
        val displayHours = displayMinutes / 60
        // Under one hour the hours part shows as "--:"; for example, 65,400 ms left gives 65 s,
        // which shows as "--:01:05".
        val timeLabel = (if (displayHours == 0) "--:" else "$displayHours:") +
                String.format("%02d:%02d", displayMinutes % 60, displaySeconds % 60)
        play_time.text = timeLabel
    }

    // Written by onConfigurationChanged, the orientation button and the player's fullscreen
    // listener; read by onBackPressed and setupPlayer.
    private var fullscreen = false
    // Called from both onInitializationSuccess and handleResult; whichever runs while the other
    // value is still missing returns early.
    private fun setupPlayer(alreadyLoaded: Boolean) {
        if (player == null || videoUrl == "") return
        refreshTimeLabel()
        if (!alreadyLoaded) {
            player!!.loadVideo(videoUrl, 0)
        }
        // CHROMELESS hides YouTube's own controls, so video_control is made visible to provide the
        // controls instead.
        player!!.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS)
        player!!.setFullscreen(fullscreen)
        video_control.visibility = View.VISIBLE
        player!!.setPlaybackEventListener(playbackListener)
        player!!.setPlayerStateChangeListener(playerStateListener)
        // Keeps the fullscreen flag in step when the player itself enters or leaves fullscreen.
        player!!.setOnFullscreenListener(object : YouTubePlayer.OnFullscreenListener {
            override fun onFullscreen(fullsize: Boolean) {
                fullscreen = fullsize
            }
        })
    }

    private val seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            Log.d("TOTAL_PLAYED=Progress", progress.toString())
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            Log.d("TOTAL_PLAYED=Progress", "onTouchUp")
            // The seek happens only when the finger lifts, using the bar's millisecond progress;
            // dragging alone just logs values.
            player!!.seekToMillis(seekBar.progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            Log.d("TOTAL_PLAYED=Progress", "onTouch")
        }
    }

    private fun requestVideo() {
        // When NetworkUtils.isNetworkAvailable(appActivity) is false, no request is made and the info panel is shown instead
        // of the player.
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            rl_info.visibility = View.GONE
            rlPlayerHandler.visibility = View.VISIBLE
            // The item id is turned into a string and sent with the item type; the response comes
            // back through packageSyllabus to handleResult.
            viewModel.getPackageItemSyllabus(packageChapterItem!!.id.toString() + "", packageChapterItem!!.type)
        } else {
            rl_info.visibility = View.VISIBLE
            rlPlayerHandler.visibility = View.GONE
        }
    }

    // Holds the owning activity so it can reach the private player, skipSeconds and fullscreen
    // members.
    private class ControlClickListener(private val index: Int, private val activity: VideoPlayerYoutubeActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> if (activity.player != null && activity.player!!.isPlaying()) {
                    activity.player!!.pause()
                    // The button icon is switched to match the new state: play after pausing,
                    // pause after resuming.
                    activity.findViewById<ImageButton>(R.id.play_video).setImageResource(R.drawable.ic_play)
                } else if (activity.player != null && !activity.player!!.isPlaying()) {
                    activity.player!!.play()
                    activity.findViewById<ImageButton>(R.id.play_video).setImageResource(R.drawable.ic_pause)
                }
                1 -> {
                    // Clamped at the start; for example, at 4,000 ms the target of -6,000 becomes
                    // 0.
                    var pos = activity.player!!.currentTimeMillis-activity.skipSeconds * 1000
                    Log.d("TOTAL_PLAYED=ONback=", pos.toString())
                    if (pos < 0)
                        pos = 0
                    activity.player!!.seekToMillis(pos)
                }
                2 -> {
                    var posfwd = activity.player!!.currentTimeMillis + activity.skipSeconds * 1000
                    Log.d("TOTAL_PLAYED=ONfow=", posfwd.toString())
                    // Clamped at the end; for example, at 55,000 ms of a 60,000 ms video the
                    // target of 65,000 becomes 60,000.
                    if (posfwd > activity.player!!.durationMillis)
                        posfwd = activity.player!!.durationMillis
                    activity.player!!.seekToMillis(posfwd)
                }
                // The requested orientation flips relative to the current one, and the resulting
                // configuration change then rearranges the layout in onConfigurationChanged.
                3 -> if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    activity.fullscreen = true
                } else {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    activity.fullscreen = false
                }
            }
        }
    }
}
