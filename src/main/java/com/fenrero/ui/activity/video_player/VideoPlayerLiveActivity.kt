/*
 * Plays a lesson video in an embedded YouTube player, either straight from a video id in the
 * intent bundle or after fetching the chapter item's syllabus through PackageViewModel. The bundle
 * read in initListeners picks the path: an empty "url" means the syllabus is requested, and its
 * LiveData result is handled by onPackageSyllabusLiveData. A loading dialog kept in the shared
 * LoadingDialogHolder is shown before network or player work and dismissed when the player is
 * ready, on a syllabus result, or in onDestroy. When offline or on error, the rl_info panel with
 * btInfo replaces the player, and tapping btInfo retries loadVideo.
 */
package com.fenrero.ui.activity.video_player

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.Resource
import app.network.Resource.Status
import app.session.Constants
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.ui.videoplayer.listener.FullscreenHelper
import app.ui.videoplayer.listener.VideoPlayerLiveInitListener
import app.viewmodel.PackageViewModel
import app.util.NetworkUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_video_player_live.*

class VideoPlayerLiveActivity : BaseActivity() {

    private lateinit var viewModel: PackageViewModel
    // Filled only on the syllabus path, when the bundle has no direct url.
    var chapter: PackageChapter? = null
    // Its id and type are the arguments of the syllabus request in loadVideo, so it must be set
    // before that call.
    private var chapterItem: PackageChapterItem? = null

    override fun initData() {
        setContentView(R.layout.activity_video_player_live)
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    override fun initViews() {
        appActivity = this
    }

    override fun initListeners() {
        // Stays empty unless the bundle has a non-empty "url", and the empty value is what selects
        // the syllabus path below.
        var url =""
        intent.getBundleExtra("bundle")?.let { bundle ->
             url = bundle.getString("url","")
            val title = bundle.getString("title","")
            val description = bundle.getString("description","")
            tvTitle.text = title
            tvDescription.text = description
            // With no direct url the bundle must also hold both serializable entries, because a
            // missing one makes the cast throw; their titles replace the ones just set.
            if(url == ""){
                chapter = bundle.getSerializable("packageChapter") as PackageChapter
                chapterItem = bundle.getSerializable("packageChapterItem") as PackageChapterItem
                tvTitle.text = chapter!!.title
                tvDescription.text = chapterItem!!.name
            }
        }

        if (url == ""){
            loadVideo()
        }
        else{
        appActivity!!.let {
            if (!it.isDestroyed) {
                // The holder keeps one dialog that is reused while it exists, and a new one is
                // built against this activity only after a previous one was dismissed and set to
                // null.
                if (LoadingDialogHolder.dialog == null) {
                    LoadingDialogHolder.dialog = Dialog(it)
                }
                LoadingDialogHolder.dialog!!.apply {
                    setContentView(R.layout.dialog_fullscreen_loading)
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setCancelable(false)
                    show()
                }
            }
        }

        // Registering the view as a lifecycle observer lets the player follow this activity's
        // lifecycle instead of being released by hand.
        lifecycle.addObserver(youtube_player_view)
        youtube_player_view.let {
            // A video id passed directly in the bundle is played without loading the syllabus
            val listener = object : AbstractYouTubePlayerListener(){
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Clearing the holder after dismissing means the next loading state builds a
                    // fresh dialog rather than showing a stale one.
                    LoadingDialogHolder.dialog?.dismiss()
                    LoadingDialogHolder.dialog = null

                    // With the lifecycle passed in, the library loads and plays the video if the
                    // activity is resumed and only cues it otherwise, starting at second 0.
                    youTubePlayer.loadOrCueVideo(lifecycle, url, 0f)
                    youtube_player_view.setCustomPlayerUi(DefaultPlayerUiController(youtube_player_view, youTubePlayer).rootView)

                    youtube_player_view.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                        override fun onYouTubePlayerEnterFullScreen() {
                            // Entering fullscreen forces landscape and hides the system bars, and
                            // the exit callback reverses both.
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            orientationHelper.hideSystemUi()
                        }

                        override fun onYouTubePlayerExitFullScreen() {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            orientationHelper.showSystemUi()
                        }
                    })
                }
            }

            it.initialize(listener)
        }
        }
    }

    // Built when the activity is constructed and used only by the fullscreen callbacks above.
    private val orientationHelper = FullscreenHelper(this)

    override fun initObservers() {
        btInfo.setOnClickListener { onInfoClicked(this) }
        // Each syllabus Resource emitted by the view model goes to onPackageSyllabusLiveData,
        // which switches the UI between loading, playing and error.
        viewModel.packageSyllabus.observe(this, Observer { onPackageSyllabusLiveData(this,it) })
    }

    // When offline, no request is made and the info panel replaces the player, so btInfo can call
    // this again later.
    fun loadVideo(){
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            rl_info.visibility = View.GONE
            youtube_player_view.visibility = View.VISIBLE
            viewModel.getPackageItemSyllabus(chapterItem!!.id.toString(), chapterItem!!.type)
        }else{
            rl_info.visibility = View.VISIBLE
            youtube_player_view.visibility = View.GONE
        }
    }

    private fun onInfoClicked(activity: VideoPlayerLiveActivity){
      activity.loadVideo()
    }

    // Back first leaves fullscreen, and only a second press while not in fullscreen closes the
    // activity.
    override fun onBackPressed() {
        if (youtube_player_view.isFullScreen()){
            youtube_player_view.exitFullScreen()
        }else{
        super.onBackPressed()}
    }

    // LOADING shows the player area and the dialog, SUCCESS branches on the server status code
    // inside the response, and ERROR shows the retry panel.
    private fun onPackageSyllabusLiveData(activity: VideoPlayerLiveActivity, resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                rl_info.visibility = View.GONE
                youtube_player_view.visibility = View.VISIBLE
                activity.appActivity!!.let {
                    if (!it.isDestroyed) {
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = Dialog(it)
                        }
                        LoadingDialogHolder.dialog!!.apply {
                            setContentView(R.layout.dialog_fullscreen_loading)
                            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            setCancelable(false)
                            show()
                        }
                    }
                }
            }
            Status.SUCCESS -> {
                rl_info.visibility = View.GONE
                youtube_player_view.visibility = View.VISIBLE
                LoadingDialogHolder.dialog?.let {
                    it.dismiss()
                    LoadingDialogHolder.dialog = null
                }

                val itemSyllabusResponse = resource.data!! as PackageItemSyllabusResponse
                // A 501 code shows the server message and restarts LandingActivity with the task
                // cleared, so this screen is not kept on the back stack.
                if (itemSyllabusResponse.status == Constants.code501) {
                    Toasty.error(activity.appActivity!!, itemSyllabusResponse.message, Toast.LENGTH_LONG, true).show()
                    activity.appActivity!!.let {
                        it.startActivity(
                            Intent(it, LandingActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                } else if (itemSyllabusResponse.status == Constants.code200) {
                    // The dialog dismissed just above is shown again here, so it stays up over the
                    // player initialization that follows.
                    activity.appActivity!!.let {
                        if (!it.isDestroyed) {
                            if (LoadingDialogHolder.dialog == null) {
                                LoadingDialogHolder.dialog = Dialog(it)
                            }
                            LoadingDialogHolder.dialog!!.apply {
                                setContentView(R.layout.dialog_fullscreen_loading)
                                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                setCancelable(false)
                                show()
                            }
                        }
                    }
                    // A 200 response with no video shows the message and closes the screen instead
                    // of initializing the player.
                    if(itemSyllabusResponse.data.video == null)
                    {
                        Toasty.error(appActivity!!, itemSyllabusResponse.message, Toast.LENGTH_LONG, true).show()
                        finish()
                    }else {
                        // The player is initialized here with a listener that receives this
                        // activity and the whole response.
                        lifecycle.addObserver(youtube_player_view)
                        youtube_player_view.initialize(
                            VideoPlayerLiveInitListener(
                                activity,
                                itemSyllabusResponse
                            )
                        )
                    }
                } else {
                    // Any other status code only shows the server message, and the player area
                    // stays visible with the dialog already dismissed.
                    Toasty.error(activity.appActivity!!, itemSyllabusResponse.message, Toast.LENGTH_LONG, true).show()
                }
            }
            // An error hides the player and shows the info panel with the resource message, with
            // btInfo made visible so the user can retry.
            Status.ERROR -> {
                LoadingDialogHolder.dialog?.let {
                    it.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                rl_info.visibility = View.VISIBLE
                btInfo.visibility = View.VISIBLE
                tvInfoText.text = resource.message
                youtube_player_view.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed and cleared here so the shared holder keeps no dialog tied to a
        // destroyed activity.
        LoadingDialogHolder.dialog?.let {
            it.dismiss()
            LoadingDialogHolder.dialog = null
        }
        // Clearing appActivity drops this screen's reference before the base class finishes
        // destruction.
        appActivity = null
        super.onDestroy()
    }
}
