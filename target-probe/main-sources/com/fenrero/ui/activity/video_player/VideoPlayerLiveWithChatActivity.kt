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
import app.core.session.SessionManager
import app.adapter.ChatAdapter
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.ui.videoplayer.listener.ChatChildEventListener
import app.ui.videoplayer.listener.DatabaseRefListener
import app.ui.videoplayer.listener.FullscreenHelper
import app.ui.videoplayer.listener.VideoPlayerLiveChatInitListener
import app.viewmodel.PackageViewModel

import c.j.b.c_2
import c.j.b.n.f
import c.j.b.n.i_2
import c.j.b.n.j_2
import c.j.b.n.n_2
import c.j.b.n.o_2
import c.j.b.n.p_2
import c.j.b.n.y.v0
import c.j.b.n.y.z
import c.j.b.z.e

import com.fenrero.pojo.ChatMessage
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R

import j.b.k.r
import j.p.Observer
import j.p.ViewModelProvider

import k.a.a.d

import kotlinx.android.synthetic.main.activity_video_player_live_with_msg.*

class VideoPlayerLiveWithChatActivity : BaseActivity(), View.OnClickListener {

    private var chapterItem: PackageChapterItem? = null
    private var database: f? = null
    private var chatMessages = arrayListOf<ChatMessage>()
    private var chatAdapter: ChatAdapter? = null
    private lateinit var viewModel: PackageViewModel
    private var chapter: PackageChapter? = null
    private val fullscreenController = FullscreenHelper(this)

    override fun initViews() {
        activity = this
    }

    override fun initListeners() {

        // Resolve the database URL and the database instance of the default app
        val firebaseDatabase = c_2.b()

        firebaseDatabase.a()
        var url: String? = firebaseDatabase.c_4.c_4
        if (url == null) {
            firebaseDatabase.a()
            if (firebaseDatabase.c_4.g_3 == null) {
                throw c.j.b.n.d("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
            }
            firebaseDatabase.a()
            url = "https://" + firebaseDatabase.c_4.g_3 + "-default-rtdb.firebaseio.com"
        }

        // Holding the lock on the class object serializes every caller resolving an instance, so
        // two lookups for the same URL cannot race.
        val database = synchronized(i_2::class.java) {
            if (TextUtils.isEmpty(url)) {
                throw c.j.b.n.d("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
            }

            r.t(firebaseDatabase, "Provided FirebaseApp must not be null.")

            firebaseDatabase.a()
            val firebaseService = firebaseDatabase.d_4.a(j_2::class.java)

            r.t(firebaseService, "Firebase Database component is not present.")
            val parsedUrl = c.j.b.n.y.y0.m_2.e(url)
            // The URL must point at the database root. Any path segment after the host makes this
            // throw rather than being silently dropped.
            if (!parsedUrl.b.isEmpty()) {
                throw c.j.b.n.d("Specified Database URL '" + url + "' is invalid. It should point to the root of a Firebase Database " + "but it includes a path: " + parsedUrl.b.toString())
            }
            firebaseService.a(parsedUrl.a)
        }

        // The instance's c field is created lazily, once, under the instance's own lock. Later
        // callers reuse it.
        synchronized(database) {
            if (database.c == null) {
                database.c =
                    z.a(database.b, database.a!!, database)
            }
        }
        this.database = f(database.c, c.j.b.n.y.m_2.i)
        val bundle = intent.getBundleExtra("bundle")
        // url is reused from here on as a mode flag. Empty means chapter mode, where the video is
        // fetched through the view model. Non-empty means that URL is played directly.
        url = ""
        if (bundle != null) {
            url = bundle.getString("url", "")
            bundle.getString("title", "")
            bundle.getString("description", "")

            // chapter and chapterItem are read from the bundle only in chapter mode.
            if (url == "") {
                chapter = bundle.getSerializable("packageChapter") as PackageChapter
                chapterItem = bundle.getSerializable("packageChapterItem") as PackageChapterItem
                tvTitle.text = chapter!!.title
                tvDescription.text = chapterItem!!.name
            }
        }

        chatAdapter = ChatAdapter(this.activity, chatMessages, this)
        rvChat.layoutManager = LinearLayoutManager(this.activity)
        rvChat.adapter = chatAdapter

        // Listen to the last 30 messages of this chapter item
        val chatQuery: o_2 = this.database!!.a("messages").a(chapterItem!!.id.toString())
        // A query may carry only one limit, so an already-limited query is rejected here.
        if (chatQuery.c_4.c()) {
            throw IllegalArgumentException("Can't call limitToLast on query with previously set limit!")
        }
        // All query parameters are copied into a new object before the limit is overridden, so the
        // original query keeps its own parameters.
        val currentParams = chatQuery.c_4
        val limitParams = c.j.b.n.y.z0.j_2()
        limitParams.a_5 = currentParams.a_5
        limitParams.c_4 = currentParams.c_4
        limitParams.d = currentParams.d
        limitParams.e = currentParams.e
        limitParams.f = currentParams.f
        limitParams.b = currentParams.b
        limitParams.g = currentParams.g
        // Limit 30 anchored RIGHT keeps the newest 30 children. With 100 messages, only messages
        // 71 to 100 are delivered.
        limitParams.a_5 = 30
        limitParams.b = c.j.b.n.y.z0.j_2.a.RIGHT
        val limitedQuery = o_2(chatQuery.a_5, chatQuery.b, limitParams, chatQuery.d)

        // Register the child listener on the limited query
        val chatListener = ChatChildEventListener(this)
        val registration: c.j.b.n.y.k_2 = c.j.b.n.y.b(
            limitedQuery.a_5,
            chatListener,
            c.j.b.n.y.z0.k_2(limitedQuery.b, limitedQuery.c_4)
        )
        val registrationManager = v0.b
        synchronized(registrationManager.a) {
            // Each registration is stored under its own key.
            var registrations: MutableList<c.j.b.n.y.k_2>? = registrationManager.a[registration]
            if (registrations == null) {
                registrations = ArrayList()
                registrationManager.a[registration] = registrations
            }
            registrations.add(registration)
            // A registration whose parameters are not the default is also filed under a
            // default-parameter key for the same path.
            if (!registration.e().b()) {
                val defaultRegistration = registration.a(c.j.b.n.y.z0.k_2.a(registration.e().a))
                var defaultRegistrations: MutableList<c.j.b.n.y.k_2>? = registrationManager.a[defaultRegistration]
                if (defaultRegistrations == null) {
                    defaultRegistrations = ArrayList()
                    registrationManager.a[defaultRegistration] = defaultRegistrations
                }
                defaultRegistrations.add(registration)
            }
            registration.c_4 = true
            // These checks require that the registration is not already in the g() state and is
            // not already attached to another manager before b is set.
            c.j.b.n.y.y0.m_2.d(!registration.g(), "")
            c.j.b.n.y.y0.m_2.d(registration.b == null, "")
            registration.b = registrationManager
        }
        // The registration is posted through a_5.p rather than run inline.
        limitedQuery.a_5.p(n_2(limitedQuery, registration))

        if (url != "") {
            // Full-screen loading dialog
            val currentActivity = activity!!
            if (!currentActivity.isDestroyed) {
                // One dialog is shared across screens. It is created only when none exists and is
                // recreated after every dismiss, so it binds to the current activity.
                if (LoadingDialogHolder.dialog == null) {
                    LoadingDialogHolder.dialog = Dialog(currentActivity)
                }
                LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                // A transparent background leaves only the loading layout visible.
                LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                // The dialog cannot be cancelled by the user. Only the player-ready callback, a
                // SUCCESS or ERROR result, or onDestroy removes it.
                LoadingDialogHolder.dialog!!.setCancelable(false)
                LoadingDialogHolder.dialog!!.show()
            }
            youtube_player_view.apply { lifecycle.addObserver(this) }
                .i(object : c.b.a.a.b.h.a() {
                    override fun j(
                        youTubePlayer: c.b.a.a.b.f
                    ) {
                        if (LoadingDialogHolder.dialog != null) {
                            LoadingDialogHolder.dialog!!.dismiss()
                            // Clearing the shared reference forces the next show to build a dialog
                            // on a live window.
                            LoadingDialogHolder.dialog = null
                        }
                        // Playback starts at 0 seconds.
                        e.G(
                            youTubePlayer,
                            lifecycle,
                            url,
                            0f
                        )
                        youtube_player_view.h(object : c.b.a.a.b.h.c_2 {
                            // Leaving fullscreen restores portrait orientation and the system
                            // bars. Entering fullscreen switches to landscape and hides them.
                            override fun c() {
                                requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                                fullscreenController.showSystemUi()
                            }

                            override fun i() {
                                requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                                fullscreenController.hideSystemUi()
                            }
                        })
                    }
                }
                )
        } else {
            loadData()
        }
    }

    override fun initObservers() {
        // Handler kind 0 sends a chat message. Kind 1 retries loadData.
        ibChat.setOnClickListener(ClickHandler(0, this))
        btInfo.setOnClickListener(ClickHandler(1, this))

        viewModel.packageSyllabus.d(this, Observer {
            handleVideoState(it)
        })
    }

    override fun onClick(v: View?) {

    }

    override fun onBackPressed() {
        // While the player reports this state, back goes to the player instead of leaving the
        // screen.
        if (youtube_player_view.g.a) {
            youtube_player_view.j()
        } else {
            super.onBackPressed()
        }
    }

    override fun initData() {
        setContentView(R.layout.activity_video_player_live_with_msg)
        // viewModel is lateinit, and initObservers reads it, so this must run first.
        viewModel = ViewModelProvider(this).a(PackageViewModel::class.java)

    }

    override fun onDestroy() {
        // The shared dialog is dismissed here so it does not outlive this window.
        if (LoadingDialogHolder.dialog != null) {
            LoadingDialogHolder.dialog!!.dismiss()
            LoadingDialogHolder.dialog = null
        }
        activity = null
        super.onDestroy()
    }

    private fun loadData() {
        // e.C gates network work. The send path shows the network-error string when it is false.
        if (e.C(activity)) {
            rl_info.visibility = View.GONE
            youtube_player_view.visibility = View.VISIBLE
            viewModel.getPackageItemSyllabus(chapterItem!!.id.toString(), chapterItem!!.type)
        } else {
            rl_info.visibility = View.VISIBLE
            youtube_player_view.visibility = View.GONE
        }
    }

    private fun handleVideoState(data: Resource<PackageItemSyllabusResponse>?) {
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
            Resource.Status.SUCCESS -> {
                rl_info.visibility = View.GONE
                youtube_player_view.visibility = View.VISIBLE
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }

                val response = data.data
                when (response!!.status) {
                    // On an expired session, the landing screen is started with CLEAR_TASK, which
                    // removes this screen and everything beneath it from the back stack.
                    Constants.statusSessionExpired -> {

                        d.b(
                            activity!!,
                            response.message,
                            Toast.LENGTH_LONG, true
                        ).show()
                        activity!!.startActivity(
                            Intent(activity, LandingActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                    // The loader is shown again while the player initializes.
                    Constants.statusSuccess -> {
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

                        // With no video in the response, the server message is shown and the
                        // screen closes.
                        if (response.data.video != null) {
                            youtube_player_view.apply {
                                lifecycle.addObserver(this)
                                i(
                                    VideoPlayerLiveChatInitListener(this@VideoPlayerLiveWithChatActivity, response)
                                )
                            }
                        } else {
                            d.b(
                                activity!!,
                                response.message,
                                Toast.LENGTH_LONG, true
                            ).show()

                            finish()
                        }
                    }
                    else -> {
                        d.b(
                            activity!!,
                            response.message,
                            Toast.LENGTH_LONG, true
                        ).show()

                    }
                }
            }
            Resource.Status.ERROR -> {
                rl_info.visibility = View.VISIBLE
                // btInfo is the retry button. It reruns loadData through handler kind 1.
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

    class ClickHandler(private val kind: Int, private val target: VideoPlayerLiveWithChatActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                0  -> {
                    val text = target.etMessage.text.toString().trim()
                    // Empty or whitespace-only input is ignored.
                    if (!TextUtils.isEmpty(text)) {
                        if (e.C(target.activity)) {
                            // The input box is cleared only when the network check passes, so
                            // offline text stays in place.
                            target.etMessage.setText("")

                            val userDetails = SessionManager.getInstance().getUserDetails()

                            // New push key under this chapter item's messages
                            val chatRef = target.database!!.a("messages").a(target.chapterItem!!.id.toString())
                            // The push key is generated locally, before any write is made.
                            val pushKey = c.j.b.n.a0.b.e(c.j.b.n.y.y0.i_2.a(chatRef.a_5.b_3.a()))
                            val myRef = chatRef.b.o(pushKey)
                            val message: MutableMap<String, Any> = HashMap()

                            // user_id is sent as an Int. A non-numeric id makes toInt throw.
                            message["user_id"] = userDetails.user_id.toInt()
                            message["user_type"] = "user"
                            message["name"] = userDetails.full_name
                            message["image"] = userDetails.image
                            message["email"] = userDetails.email
                            message["phone"] = userDetails.mobile
                            message["message"] = text
                            message["timestamp"] = p_2.a
                            // key is null when myRef is empty.
                            val key: String? = if (myRef.isEmpty()) null else myRef.B().f


                            val childUpdates = HashMap<String, Any>()
                            // The path is absolute from the root, because the update below is
                            // applied at the root reference.
                            childUpdates["messages/" + target.chapterItem!!.id.toString() + "/" + key] = message

                            // Multi-path update from the database root
                            val rootRef = target.database!!
                            // The update map is converted to plain values and checked to be a Map
                            // before the unchecked cast.
                            val plainUpdates = c.j.b.n.y.y0.o.a.f(childUpdates)
                            c.j.b.n.y.y0.m_2.d(plainUpdates is Map<*, *>, "")
                            @Suppress("UNCHECKED_CAST")
                            val bouncedUpdates = plainUpdates as Map<String, Any>
                            val merge = c.j.b.n.y.c_2.y(c.j.b.n.y.y0.n_2.a(rootRef.b, bouncedUpdates))
                            // The write is posted through a_5.p, and DatabaseRefListener receives
                            // completion.
                            rootRef.a_5.p(
                                c.j.b.n.e(
                                    rootRef,
                                    merge,
                                    c.j.b.n.y.y0.f(null, DatabaseRefListener),
                                    bouncedUpdates
                                )
                            )
                        } else {
                            d.b(
                                target.activity!!,
                                target.getString(R.string.error_network_connection),
                                Toast.LENGTH_LONG, true
                            ).show()
                        }



                    }
                }
                1 -> {
                    target.loadData()
                }
            }
        }
    }

}
