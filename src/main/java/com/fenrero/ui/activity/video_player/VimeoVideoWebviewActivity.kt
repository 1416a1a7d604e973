/*
 * Plays a Vimeo video inside a full-screen WebView, taking either an "<id>/<hash>" string passed
 * in the intent bundle or a syllabus item whose video is fetched through PackageViewModel. Each
 * outcome is funnelled into handleViewState, which switches between the player area (llNotes) and
 * an info panel (rl_info) with a retry button. A successful response with a video is turned into
 * an HTML page with a Vimeo iframe and loaded into the WebView. One shared LoadingDialogHolder
 * dialog is shown while a request is loading or a page is starting, and dismissed when the
 * response arrives or the page finishes. The many appActivity!! calls rely on initViews having set
 * appActivity first.
 */
package com.fenrero.ui.activity.video_player

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.NetworkUtils
import app.util.ToastUtils
import android.widget.Toast
import com.fenrero.pojo.PackageSyllabus
import app.network.Resource
import app.session.Constants
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.PackageViewModel
import com.fenrero.pojo.Notes
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R
import kotlinx.android.synthetic.main.activity_vimeo_web.*

class VimeoVideoWebviewActivity : BaseActivity() {

    // Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var viewModel: PackageViewModel
    // Set from the bundle in initListeners; loadVideo dereferences it with !!, so it must be set
    // before loadVideo or a retry runs.
    var chapterItem: PackageChapterItem? = null
    // Holds the Notes from the last code200 response; its video string is the one parsed into id
    // and hash.
    var video: Notes? = null

    override fun initData() {
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_vimeo_web)
        // Scoped to this activity's ViewModelStore, so the same PackageViewModel and its LiveData
        // outlive a configuration change.
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    override fun initViews() {
        appActivity = this
    }

    override fun initObservers() {
        wvNotes.setWebViewClient(object : WebViewClient() {

            // Dismiss the loading dialog once the page has loaded
            override fun onPageFinished(view: WebView?, url: String?) {
                // Resetting the holder to null makes the next onPageStarted or LOADING state
                // create a fresh Dialog.
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }
            }

            // Show the loading dialog while the page loads
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Skips the dialog once the activity is destroyed, because a dialog cannot be
                // shown on a dead activity's window.
                if (!appActivity!!.isDestroyed) {
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = Dialog(appActivity!!)
                    }
                    LoadingDialogHolder.dialog!!.apply {
                        setContentView(R.layout.dialog_fullscreen_loading)
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setCancelable(false)
                        show()
                    }
                }
            }
        })
        // The retry button re-runs the same network check and request as the first load.
        btInfo.setOnClickListener {
            retryLoad()
        }
        // Observation is tied to this activity's lifecycle, so every Resource the view model posts
        // reaches handleViewState only while the activity is active.
        viewModel.packageSyllabus.observe(this, Observer { resource ->
            handleViewState(resource)
        })
    }

    override fun initListeners() {
        var bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            var videoPath = bundle.getString("url", "")

            // The default "" means a missing "url" key also takes the chapter-item branch.
            if (videoPath == "") {
                var packageChapter = bundle.getSerializable("packageChapter") as PackageChapter
                chapterItem = bundle.getSerializable("packageChapterItem") as PackageChapterItem
            } else {
                // A direct "<id>/<hash>" url needs no syllabus item: it is played as the server's
                // video would be, with no request.
                return handleViewState(Resource(Resource.Status.SUCCESS, PackageItemSyllabusResponse("", Constants.code200, PackageSyllabus(ArrayList(), null, Notes(video = videoPath))), null))
            }
        }

        // Runs only when no direct url was given, whether or not a bundle was present.
        loadVideo()
    }

    fun loadVideo(){
        // With no network no request is made and only the info panel shows.
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            rl_info.visibility = View.GONE
            llNotes.visibility = View.VISIBLE
            viewModel.getPackageItemSyllabus(
                chapterItem!!.id.toString(),
                chapterItem!!.type
            )
        }else{
            rl_info.visibility = View.VISIBLE
            llNotes.visibility = View.GONE
        }
    }

    // LOADING shows the shared dialog, SUCCESS dismisses it and acts on the response status, and
    // ERROR dismisses it and shows the message with a retry button.
    private fun handleViewState(response: Resource<*>) {
        when (response.status) {
            Resource.Status.LOADING -> {
                rl_info.visibility = View.GONE
                llNotes.visibility = View.VISIBLE
                if (!appActivity!!.isDestroyed) {
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = Dialog(appActivity!!)
                    }
                    LoadingDialogHolder.dialog!!.apply {
                        setContentView(R.layout.dialog_fullscreen_loading)
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setCancelable(false)
                        show()
                    }
                }
            }
            Resource.Status.SUCCESS -> {
                rl_info.visibility = View.GONE
                llNotes.visibility = View.VISIBLE
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog?.dismiss()
                    LoadingDialogHolder.dialog = null
                }

                (response.data!! as PackageItemSyllabusResponse).run {
                    when (this.status) {
                        Constants.code501 -> {
                            ToastUtils.makeToast(appActivity!!, this.message, Toast.LENGTH_LONG, true).show()
                            val intent = Intent(appActivity!!, LandingActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK removes every activity of the
                            // task, so the user cannot go back to this player from the landing
                            // screen.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            appActivity!!.startActivity(intent)
                        }
                        Constants.code200 -> {
                            if (!isDestroyed) {

                                // A code200 response with no video shows the server message and
                                // closes the player.
                                if(this.data.video != null){
                                    video = this.data.video
                                    // The video is stored as "<id>/<hash>"
                                    var urlArry = video!!.video.split("/")
                                    // For example "76979871/abc123" splits into ["76979871",
                                    // "abc123"], giving videoID 76979871 and hash "abc123"; a
                                    // string with no slash, or with more than one, loads nothing.
                                    if (urlArry.size == 2) {
                                        try {
                                            // A non-numeric id throws NumberFormatException here,
                                            // so nothing is loaded into the WebView.
                                            var videoID = urlArry[0].toInt()
                                            var hash = urlArry[1]
                                            // The iframe is absolutely positioned over the whole
                                            // page, so the player fills the WebView.
                                            var html = "<html>\n" +
                                                    "<body>\n" +
                                                    "<div>\n" +
                                                    "\t<iframe src=\"https://player.vimeo.com/video/${videoID}?h=${hash}&quality=360p\" \n" +
                                                    "style=\"verflow:hidden;overflow-x:hidden;overflow-y:hidden;height:100%;width:100%;" +
                                                    "position:absolute;top:0px;left:0px;right:0px;" +
                                                    "bottom:0px;border:none;\" frameborder=\"0\" allow=\"autoplay; fullscreen\" allowfullscreen></iframe>\n" +
                                                    "</div>\n" +
                                                    "<script src=\"https://player.vimeo.com/api/player.js\"></script>\n" +
                                                    "</body>\n" +
                                                    "</html>"
                                            val webSettings: WebSettings =
                                                wvNotes.getSettings()
                                            // Enable Js
                                            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
                                            // JavaScript must be on for the iframe player and the
                                            // player.js script to run.
                                            webSettings.setJavaScriptEnabled(true)
                                            webSettings.setPluginState(WebSettings.PluginState.ON)
                                            // Starting this load fires onPageStarted, which shows
                                            // the loading dialog again until onPageFinished.
                                            wvNotes.loadData(html, "text/html", "UTF-8")
                                        } catch (e: Exception) {
                                        }
                                    }
                                }else{
                                    ToastUtils.makeToast(appActivity!!, this.message, Toast.LENGTH_LONG, true).show()
                                    finish()
                                }
                            }
                        }
                        else -> {
                            ToastUtils.makeToast(appActivity!!, this.message, Toast.LENGTH_LONG, true).show()
                        }
                    }
                }
            }
            Resource.Status.ERROR -> {
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog?.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                rl_info.visibility = View.VISIBLE
                btInfo.visibility = View.VISIBLE
                // The info panel shows the error text, and btInfo is made visible so the user can
                // retry.
                tvInfoText.text = response.message
                llNotes.visibility = View.GONE
            }
        }
    }

    // Runs loadVideo again, which needs chapterItem, so a retry only works on the chapter-item
    // path.
    private fun retryLoad() {
        loadVideo()
    }
}
