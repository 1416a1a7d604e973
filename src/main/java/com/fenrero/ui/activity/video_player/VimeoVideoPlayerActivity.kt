/*
 * Plays a Vimeo video in a fullscreen screen, either straight from a "<videoId>/<hash>" path
 * passed in the launching bundle or by asking PackageViewModel for a chapter item's syllabus and
 * reading the video path from the reply. initData sets up the window, the layout and viewModel;
 * initListeners reads the bundle and either starts the player or calls fetchVideo; initObservers
 * sends packageSyllabus updates to handleSyllabusResponse and enrollmentResult updates to
 * handleGenericResponse. The handlers share LoadingDialogHolder.dialog, which is shown while
 * loading and dismissed and nulled on success, error or destroy. The fullscreen button opens
 * VimeoPlayerActivity for a result, and onActivityResult puts the inline player back at the
 * returned position and state.
 */
package com.fenrero.ui.activity.video_player

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import app.util.ActivityUtils
import app.network.Resource
import app.network.Resource.Status
import app.session.Constants
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.ui.videoplayer.listener.VimeoPlayerClickListener
import app.viewmodel.PackageViewModel
import app.util.NetworkUtils
import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity
import com.fenrero.pojo.GenericResponse
import com.fenrero.pojo.Notes
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R

import kotlinx.android.synthetic.main.activity_vimeo_video_player.*

import app.util.ToastUtils

class VimeoVideoPlayerActivity : BaseActivity() {
    /**
     * Holds the notes from the latest successful syllabus reply that carried a video.
     */
    private var notes: Notes? = null
    /**
     * Request code for the fullscreen player launch, and checked again in onActivityResult so that
     * other results are ignored.
     */
    var videoRequestCode = 1234
    /**
     * Set only when the bundle has no "url". fetchVideo reads it with !!.
     */
    private var chapterItem: PackageChapterItem? = null
    private var chapter: PackageChapter? = null
    private lateinit var viewModel: PackageViewModel

    companion object {
        /**
         * On SUCCESS it dismisses the shared loading dialog. Only when the reply status equals
         * Constants.code501 does it show the message and restart at LandingActivity. LOADING,
         * ERROR and other statuses do nothing here.
         */
        fun handleGenericResponse(
            activity: VimeoVideoPlayerActivity, resp: Resource<GenericResponse>?,
        ) {
            // A null emission throws here.
            resp!!.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        LoadingDialogHolder.dialog?.let {
                            it.dismiss()
                            LoadingDialogHolder.dialog = null
                        }
                        resource.data!!.also { response ->
                            when (response.status) {
                                Constants.code501 -> {
                                    ActivityUtils.showToast(
                                        activity.appActivity!!,
                                        response.message!!,
                                        Toast.LENGTH_LONG,
                                        true
                                    )
                                    // NEW_TASK together with CLEAR_TASK makes LandingActivity the
                                    // only activity in a new task, so pressing back cannot return
                                    // to this player.
                                    ActivityUtils.startActivityWithFlags(
                                        activity.appActivity!!,
                                        LandingActivity::class.java,
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                }
                            }
                        }

                    }
                    else -> {}
                }
            }
        }

        fun handleSyllabusResponse(
            activity: VimeoVideoPlayerActivity, resp: Resource<PackageItemSyllabusResponse>?,
        ) {
            resp!!.also { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        // While loading, the player area stays visible and a non-cancelable
                        // fullscreen dialog blocks input until SUCCESS or ERROR dismisses it.
                        activity.rl_info.visibility = View.GONE
                        activity.rlPlayer.visibility = View.VISIBLE
                        val appActivity = activity.appActivity!!
                        // The dialog is not built or shown once the host activity is already
                        // destroyed.
                        if (!appActivity.isDestroyed) {
                            // An existing dialog is reused, so repeated LOADING emissions show one
                            // dialog rather than stacking several.
                            if (LoadingDialogHolder.dialog == null) {
                                LoadingDialogHolder.dialog = Dialog(appActivity)
                            }
                            LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                            ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!)
                            LoadingDialogHolder.dialog!!.setCancelable(false)
                            LoadingDialogHolder.dialog!!.show()
                        }
                    }
                    Status.SUCCESS -> {
                        activity.rl_info.visibility = View.GONE
                        activity.rlPlayer.visibility = View.VISIBLE
                        LoadingDialogHolder.dialog?.let {
                            it.dismiss()
                            LoadingDialogHolder.dialog = null
                        }
                        resource.data!!.also { response ->
                            when (response.status) {
                                Constants.code501 -> {
                                    ActivityUtils.showToast(
                                        activity.appActivity!!,
                                        response.message!!,
                                        Toast.LENGTH_LONG,
                                        true
                                    )
                                    ActivityUtils.startActivityWithFlags(
                                        activity.appActivity!!,
                                        LandingActivity::class.java,
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                }
                                Constants.code200 -> {
                                    if (!activity.isDestroyed) {
                                        // A reply without a video falls through to the run block
                                        // below, which shows the message and closes the screen.
                                        response.data.video?.let { notes ->
                                            activity.notes = notes
                                            val vimeoUrl = notes.video
                                            // The video path has the form "<videoId>/<hash>"
                                            val urlArr = vimeoUrl.split("/");
                                            if (urlArr.size == 2) {
                                                // toInt throws for a non-numeric id, and the catch
                                                // then leaves the player uninitialized without a
                                                // message.
                                                try {
                                                    val videoId: Int = urlArr[0].toInt()
                                                    val hashCOde: String = urlArr[1]
                                                    activity.vimeoPlayer.initialize(
                                                        true,
                                                        videoId,
                                                        hashCOde,
                                                        "https://vimeo.com/"
                                                    )
                                                    activity.vimeoPlayer.setFullscreenVisibility(true)
                                                    // Unlike the direct-path branch in initListeners,
                                                    // this branch attaches no PlayerStateLogger.
                                                    activity.vimeoPlayer.setFullscreenClickListener(
                                                        VimeoPlayerClickListener(activity)
                                                    )
                                                } catch (ex: Exception) {
                                                }
                                            }
                                        } ?: run {
                                            ToastUtils.makeToast(
                                                activity.appActivity!!,
                                                response.message!!,
                                                Toast.LENGTH_LONG,
                                                true
                                            ).show()
                                            activity.finish()
                                        }

                                    }
                                }
                                else -> {
                                    ToastUtils.makeToast(
                                        activity.appActivity!!,
                                        response.message!!,
                                        Toast.LENGTH_LONG,
                                        true
                                    ).show()
                                }
                            }
                        }
                    }
                    // The error panel shows the resource message and btInfo so that the user can
                    // retry through fetchVideo, and the player area is hidden.
                    Status.ERROR -> {
                        LoadingDialogHolder.dialog?.let {
                            it.dismiss()
                            LoadingDialogHolder.dialog = null
                        }
                        activity.rl_info.visibility = View.VISIBLE
                        activity.btInfo.visibility = View.VISIBLE
                        activity.tvInfoText.text = resource.message
                        activity.rlPlayer.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Used by the btInfo click handler to reissue the syllabus request.
         */
        fun retryFetch(activity: VimeoVideoPlayerActivity) {
            activity.fetchVideo()
        }
    }

    override fun initData() {
        // requestWindowFeature must run before setContentView below, or Android throws when the
        // feature is requested.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_vimeo_video_player)
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    override fun initViews() {
        // The companion handlers and fetchVideo read this reference, and onDestroy clears it.
        appActivity = this;
    }

    override fun initListeners() {
        // Stays empty when there is no bundle or no "url" key, and an empty path means the video
        // must be fetched.
        var videoPath = ""
        val bundle = intent.getBundleExtra("bundle")
        bundle?.also {
            videoPath = it.getString("url", "")
            if (videoPath == "") {
                // Both serializable extras must be present when "url" is empty, since the casts
                // and !! below throw on null.
                chapter = it.getSerializable("packageChapter") as PackageChapter
                chapterItem = it.getSerializable("packageChapterItem") as PackageChapterItem
                tvTitle.text = chapter!!.title
                tvDescription.text = chapterItem!!.name
            }
        }
        if (videoPath == "") {
            fetchVideo()
        } else {
            // The video path has the form "<videoId>/<hash>"
            val urlArr = videoPath.split("/");
            if (urlArr.size == 2) {
                try {
                    val videoId: Int = urlArr[0].toInt()
                    val hashCOde: String = urlArr[1]

                    vimeoPlayer.initialize(
                        true,
                        videoId,
                        hashCOde,
                        "https://vimeo.com/"
                    )
                    vimeoPlayer.setFullscreenVisibility(true)
                    // The fullscreen player gets the current inline player and a landscape
                    // request, and its result comes back through onActivityResult under
                    // videoRequestCode.
                    vimeoPlayer.setFullscreenClickListener {
                        startActivityForResult(
                            VimeoPlayerActivity.createIntent(
                                this,
                                "REQUEST_ORIENTATION_LANDSCAPE",
                                vimeoPlayer
                            ),
                            videoRequestCode
                        )
                    }
                    // Play, pause and end events are logged only for videos started from a direct
                    // path.
                    vimeoPlayer.addStateListener(PlayerStateLogger())
                } catch (ex: Exception) {
                }
            }
        }

    }

    fun fetchVideo() {
        // When offline, no request is made and only the info panel is shown, and btInfo can retry
        // later.
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            rl_info.visibility = View.GONE
            rlPlayer.visibility = View.VISIBLE
            // The chapter item's id and type select the syllabus, and the reply arrives
            // asynchronously through the packageSyllabus observer.
            viewModel.getPackageItemSyllabus(
                chapterItem!!.id.toString(), chapterItem!!.type
            )
        } else {
            rl_info.visibility = View.VISIBLE
            rlPlayer.visibility = View.GONE
        }
    }

    override fun initObservers() {
        btInfo.setOnClickListener {
            retryFetch(this)
        }
        // Observation follows this activity's lifecycle, so replies are only handled while the
        // activity is active.
        viewModel.packageSyllabus.observe(
            this,
            { resp ->
                handleSyllabusResponse(
                    this,
                    resp
                )
            })


        // Replies are routed to handleGenericResponse, which acts only when the reply status
        // equals Constants.code501.
        viewModel.enrollmentResult.observe(
            this,
            { resp ->
                handleGenericResponse(
                    this,
                    resp
                )
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the result code and the request code must match, so a cancelled fullscreen session
        // leaves the inline player unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == videoRequestCode) {
            // When the position extra is missing this seeks to 0f, the start of the video.
            vimeoPlayer.seekTo(
                data!!.getFloatExtra(
                    "RESULT_STATE_VIDEO_PLAY_AT",
                    0f
                )
            )
            // This throws if the state extra is missing or does not name a PlayerState constant.
            val playerState = PlayerState.valueOf(
                data.getStringExtra("RESULT_STATE_PLAYER_STATE")!!
            )
            // Restore the state the fullscreen player was left in
            when (playerState.ordinal) {
                // The match is on ordinal, so it depends on the declaration order of PlayerState:
                // ordinal 3 resumes playback, ordinal 4 pauses, and any other state leaves the
                // player where the seek placed it.
                3 -> {
                    vimeoPlayer.play()
                }
                4 -> {
                    vimeoPlayer.pause()
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismissing and clearing the shared holder here keeps it from holding a dialog tied to
        // this destroyed activity.
        if (LoadingDialogHolder.dialog != null) {
            LoadingDialogHolder.dialog!!.dismiss()
            LoadingDialogHolder.dialog = null
        }
        appActivity = null
        super.onDestroy()
    }
}
