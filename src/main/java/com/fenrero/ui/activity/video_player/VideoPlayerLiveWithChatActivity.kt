/*
 * Plays a chapter video in an embedded YouTube player next to a live chat stored in Firebase
 * Realtime Database. A non-empty "url" extra plays that video directly. Otherwise the chapter and
 * chapter item extras drive a syllabus request through PackageViewModel, and handleVideoState
 * turns each Resource state into view visibility, the loading dialog, toasts or player setup. Chat
 * reads and writes under messages/<chapter item id>, with ClickHandler sending new entries. One
 * loading dialog lives in LoadingDialogHolder and is created, shown, dismissed and nulled from
 * several paths, onDestroy included. initData must run before the other hooks because it sets the
 * layout and the lateinit viewModel.
 */
package com.fenrero.ui.activity.video_player

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.network.Resource
import app.session.Constants
import app.session.UserPrefs as SessionManager
import app.adapter.ChatAdapter
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.ui.videoplayer.listener.ChatChildEventListener
import app.ui.videoplayer.listener.DatabaseRefListener
import app.ui.videoplayer.listener.FullscreenHelper
import app.ui.videoplayer.listener.VideoPlayerLiveChatInitListener
import app.viewmodel.PackageViewModel

import app.util.NetworkUtils
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController

import com.fenrero.pojo.ChatMessage
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import es.dmoral.toasty.Toasty

import kotlinx.android.synthetic.main.activity_video_player_live_with_msg.*

class VideoPlayerLiveWithChatActivity : BaseActivity(), View.OnClickListener {

    // Set only on the empty-url path; while null, no chat listener is attached and ClickHandler
    // sends nothing.
    private var chapterItem: PackageChapterItem? = null
    // Root reference assigned in initListeners; ClickHandler dereferences it with !!, so a send
    // needs initListeners to have run first.
    private var database: DatabaseReference? = null
    // The same list instance is handed to ChatAdapter, so the adapter sees any change made to it.
    var chatMessages = arrayListOf<ChatMessage>()
    var chatAdapter: ChatAdapter? = null
    private lateinit var viewModel: PackageViewModel
    private var chapter: PackageChapter? = null
    // Driven by the full-screen listener on the url path, which hides the system UI on entry and
    // shows it on exit.
    private val fullscreenController = FullscreenHelper(this)
    // The host is BaseActivity's appActivity, which onResume requires.
    var activity: AppCompatActivity?
        get() = appActivity
        set(value) { appActivity = value }

    // The activity!! calls in initListeners, handleVideoState and ClickHandler depend on this
    // assignment having been made.
    override fun initViews() {
        activity = this
    }

    override fun initListeners() {

        // Resolve the database URL and the database instance of the default app
        this.database = FirebaseDatabase.getInstance().reference
        // Extras read from the bundle: "url", "title", "description", "packageChapter" and
        // "packageChapterItem"; without a bundle, url stays "" and chapterItem stays null.
        val bundle = intent.getBundleExtra("bundle")
        var url = ""
        if (bundle != null) {
            url = bundle.getString("url", "")
            tvTitle.text = bundle.getString("title", "")
            tvDescription.text = bundle.getString("description", "")

            // On this path both serializable extras must be present, because the casts are to
            // non-null types and the titles are then read with !!.
            if (url == "") {
                chapter = bundle.getSerializable("packageChapter") as PackageChapter
                chapterItem = bundle.getSerializable("packageChapterItem") as PackageChapterItem
                tvTitle.text = chapter!!.title
                tvDescription.text = chapterItem!!.name
            }
        }

        // Built even on the url path, so the RecyclerView always has an adapter, possibly with an
        // empty list.
        chatAdapter = ChatAdapter(this.activity, chatMessages, this)
        rvChat.layoutManager = LinearLayoutManager(this.activity)
        rvChat.adapter = chatAdapter

        // Listen to the last 30 messages of this chapter item
        chapterItem?.let { database!!.child("messages").child(it.id.toString()).limitToLast(30).addChildEventListener(ChatChildEventListener(this)) }

        // The url path bypasses the view model entirely and never calls loadData.
        if (url != "") {
            // Full-screen loading dialog
            val currentActivity = activity!!
            if (!currentActivity.isDestroyed) {
                // A Dialog is created only when the holder is empty; otherwise the existing one is
                // reconfigured and shown again.
                if (LoadingDialogHolder.dialog == null) {
                    LoadingDialogHolder.dialog = Dialog(currentActivity)
                }
                LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                // A ColorDrawable of 0 is fully transparent, so only the loading layout itself is
                // visible.
                LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                LoadingDialogHolder.dialog!!.setCancelable(false)
                LoadingDialogHolder.dialog!!.show()
            }
            // Registering the view as a lifecycle observer ties the player to this activity's
            // lifecycle before initialize is called.
            youtube_player_view.apply { lifecycle.addObserver(this) }
                .initialize(object : AbstractYouTubePlayerListener() {
                    override fun onReady(
                        youTubePlayer: YouTubePlayer
                    ) {
                        // Nulling the holder after dismissing means the next show creates a fresh
                        // Dialog.
                        if (LoadingDialogHolder.dialog != null) {
                            LoadingDialogHolder.dialog!!.dismiss()
                            LoadingDialogHolder.dialog = null
                        }
                        // loadOrCueVideo uses the lifecycle to either start playback or only cue
                        // the video, starting at 0 seconds.
                        youTubePlayer.loadOrCueVideo(
                            lifecycle,
                            url,
                            0f
                        )
                        youtube_player_view.setCustomPlayerUi(DefaultPlayerUiController(youtube_player_view, youTubePlayer).rootView)
                        // Entering full screen forces landscape and hides the system UI; exiting
                        // forces portrait and shows it again.
                        youtube_player_view.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                            override fun onYouTubePlayerExitFullScreen() {
                                requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                                fullscreenController.showSystemUi()
                            }

                            override fun onYouTubePlayerEnterFullScreen() {
                                requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                                fullscreenController.hideSystemUi()
                            }
                        })
                    }
                }
                )
        } else {
            // Chapter path: loadData needs chapterItem to be non-null, since it reads the id with
            // !!.
            loadData()
        }
    }

    override fun initObservers() {
        // Kind 0 sends a chat message and kind 1 retries loadData; see ClickHandler.
        ibChat.setOnClickListener(ClickHandler(0, this))
        btInfo.setOnClickListener(ClickHandler(1, this))

        // Each emission of packageSyllabus, including LOADING, goes through handleVideoState.
        viewModel.packageSyllabus.observe(this, Observer {
            handleVideoState(it)
        })
    }

    override fun onClick(v: View?) {

    }

    // In full screen, Back only leaves full screen; a second press finishes the activity.
    override fun onBackPressed() {
        if (youtube_player_view.isFullScreen()) {
            youtube_player_view.exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun initData() {
        setContentView(R.layout.activity_video_player_live_with_msg)
        // Must come before any synthetic view access or viewModel use in the other hooks.
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)

    }

    override fun onDestroy() {
        // Dismissing here keeps the shared dialog from outliving this window, including after
        // finish() on the missing-video path.
        if (LoadingDialogHolder.dialog != null) {
            LoadingDialogHolder.dialog!!.dismiss()
            LoadingDialogHolder.dialog = null
        }
        activity = null
        super.onDestroy()
    }

    // Only fires the request when the network is available; offline it shows rl_info and hides the
    // player, but it does not make btInfo visible.
    private fun loadData() {
        // isNetworkAvailable gates network work. The send path shows the network-error string when it is false.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            rl_info.visibility = View.GONE
            youtube_player_view.visibility = View.VISIBLE
            viewModel.getPackageItemSyllabus(chapterItem!!.id.toString(), chapterItem!!.type)
        } else {
            rl_info.visibility = View.VISIBLE
            youtube_player_view.visibility = View.GONE
        }
    }

    private fun handleVideoState(data: Resource<PackageItemSyllabusResponse>?) {
        // data must not be null, because it is dereferenced with !! before the status is checked.
        when (data!!.status) {
            Resource.Status.LOADING -> {
                rl_info.visibility = View.GONE
                youtube_player_view.visibility = View.VISIBLE

                val currentActivity = activity!!
                if (!currentActivity.isDestroyed) {
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = Dialog(currentActivity)
                    }
                    LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                    LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                    LoadingDialogHolder.dialog!!.setCancelable(false)
                    LoadingDialogHolder.dialog!!.show()
                }
            }
            // The dialog is dismissed first, then shown again in the code200 branch while the
            // player initializes.
            Resource.Status.SUCCESS -> {
                rl_info.visibility = View.GONE
                youtube_player_view.visibility = View.VISIBLE
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }

                val response = data.data
                // code501 shows an error and restarts at LandingActivity; code200 sets up the
                // player; any other status only shows response.message.
                when (response!!.status) {
                    Constants.code501 -> {

                        Toasty.error(
                            activity!!,
                            response.message,
                            Toast.LENGTH_LONG, true
                        ).show()
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so
                        // LandingActivity becomes its only activity.
                        activity!!.startActivity(
                            Intent(activity, LandingActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                    Constants.code200 -> {
                        val currentActivity = activity!!
                        if (!currentActivity.isDestroyed) {
                            if (LoadingDialogHolder.dialog == null) {
                                LoadingDialogHolder.dialog = Dialog(currentActivity)
                            }
                            LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                            LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                            LoadingDialogHolder.dialog!!.setCancelable(false)
                            LoadingDialogHolder.dialog!!.show()
                        }

                        // With no video in the response, the dialog shown just above stays open
                        // until finish() leads to onDestroy.
                        if (response.data.video != null) {
                            youtube_player_view.apply {
                                lifecycle.addObserver(this)
                                initialize(
                                    VideoPlayerLiveChatInitListener(this@VideoPlayerLiveWithChatActivity, response)
                                )
                            }
                        } else {
                            Toasty.error(
                                activity!!,
                                response.message,
                                Toast.LENGTH_LONG, true
                            ).show()

                            finish()
                        }
                    }
                    else -> {
                        Toasty.error(
                            activity!!,
                            response.message,
                            Toast.LENGTH_LONG, true
                        ).show()

                    }
                }
            }
            // ERROR shows the message and makes btInfo visible, so the user can retry through
            // ClickHandler kind 1.
            Resource.Status.ERROR -> {
                rl_info.visibility = View.VISIBLE
                btInfo.visibility = View.VISIBLE
                tvInfoText.setText(data.message)
                youtube_player_view.visibility = View.GONE

                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }
            }
        }
    }

    // Holds the activity explicitly so one listener class serves both buttons; kind chooses the
    // action, and values other than 0 and 1 do nothing.
    class ClickHandler(private val kind: Int, private val target: VideoPlayerLiveWithChatActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                0  -> {
                    // Input is trimmed, so "  hi " is sent as "hi" and whitespace-only input is
                    // ignored.
                    val text = target.etMessage.text.toString().trim()
                    if (!TextUtils.isEmpty(text) && target.chapterItem != null) {
                        if (NetworkUtils.isNetworkAvailable(target.activity)) {
                            // The field is cleared before the write starts, so the text is not
                            // kept if the update later fails.
                            target.etMessage.setText("")

                            val userDetails = SessionManager.getInstance().getUserDetails()

                            // New push key under this chapter item's messages
                            val chatRef = target.database!!.child("messages").child(target.chapterItem!!.id.toString())
                            // push().key creates a unique, time-ordered child key on the client
                            // without writing anything; the write happens in updateChildren.
                            val key = chatRef.push().key
                            val message: MutableMap<String, Any> = HashMap()

                            message["user_id"] = userDetails.user_id.toInt()
                            message["user_type"] = "user"
                            message["name"] = userDetails.full_name
                            message["image"] = userDetails.image
                            message["email"] = userDetails.email
                            message["phone"] = userDetails.mobile
                            message["message"] = text
                            // ServerValue.TIMESTAMP is a placeholder that the server replaces with
                            // its own time in milliseconds when it applies the write.
                            message["timestamp"] = ServerValue.TIMESTAMP


                            val childUpdates = HashMap<String, Any>()
                            // For item id 42 and key K, the path is "messages/42/K", the same node
                            // the chat listener in initListeners watches.
                            childUpdates["messages/" + target.chapterItem!!.id.toString() + "/" + key] = message

                            // Multi-path update from the database root
                            target.database!!.updateChildren(childUpdates, DatabaseRefListener)
                        } else {
                            Toasty.error(
                                target.activity!!,
                                target.getString(R.string.error_network_connection),
                                Toast.LENGTH_LONG, true
                            ).show()
                        }



                    }
                }
                1 -> {
                    // Retry reruns the network check and the syllabus request, whose states arrive
                    // again through the observer.
                    target.loadData()
                }
            }
        }
    }

}
