/*
 * Shows a server-provided HTML page in a WebView, with a full-screen loading dialog and an
 * offline/error panel that offers a retry; a slug in the launch bundle picks the page.
 * initListeners reads the bundle, sets the toolbar title and calls loadContent, which starts the
 * request with loading, success and failure observers that are handed the view model. The
 * contentPages data observed in initObservers is routed to handleViewState, which switches between
 * the content area (llContent) and the info panel (rl_info) and manages the shared
 * LoadingDialogHolder dialog. The view model is created in initData, so initData has to run before
 * initObservers or loadContent touch it.
 */
package com.fenrero.ui.activity.content

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.ActivityUtils
import app.network.Resource
import app.network.Resource.Status
import app.session.Constants
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.AppDataViewModel
import app.viewmodel.ContentPagesErrorObserver
import app.viewmodel.ContentPagesLoadingObserver
import app.viewmodel.ContentPagesSuccessObserver
import app.util.NetworkUtils
import com.fenrero.App
import com.fenrero.pojo.ContentPagesResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_content.*
import app.util.ToastUtils

class ContentActivity : BaseActivity() {

    private lateinit var viewModel: AppDataViewModel
    /**
     * Empty until initListeners reads the bundle; stays empty when the bundle or its "slug" key is
     * missing, and loadContent then requests with the empty slug.
     */
    private var slug: String = ""

    override fun initViews() {
        appActivity = this
    }

    override fun initObservers() {
        // Retry button on the info panel; it runs loadContent again, so the network is checked
        // again before any request.
        btInfo.setOnClickListener {
            refreshContent(this)
        }
        ibBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        viewModel.contentPages.observe(this, Observer { data ->
            handleViewState(this, data)
        })

    }

    /**
     * Shows the content area before the request so the WebView is visible when data lands; the
     * request runs on an IO thread and its result is delivered on the main thread, where
     * view-state code may touch views.
     */
    private fun loadContent() {
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            rl_info.visibility = View.GONE
            llContent.visibility = View.VISIBLE
            App.getApiService()!!.getPages(slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ContentPagesLoadingObserver(viewModel))
                .subscribe(ContentPagesSuccessObserver(viewModel), ContentPagesErrorObserver(viewModel))
        } else {
            // Offline: only the panels are swapped; the info text is left as it stands and no
            // request is made, so the user has to press btInfo to try again.
            rl_info.visibility = View.VISIBLE
            llContent.visibility = View.GONE
        }
    }

    override fun initListeners() {
        val bundle = intent.getBundleExtra(KEY_BUNDLE)
        if (bundle != null) {
            slug = bundle.getString("slug", "")
        }
        // Only these two slugs set a title; any other slug, the empty one included, keeps the
        // layout's toolbar text.
        if (slug == "privacy-policy") {
            tvToolbarTitle.text = getString(R.string.privacy_policy)
        } else if (slug == "terms-of-use") {
            tvToolbarTitle.text = getString(R.string.terms_and_conditions)
        }

        loadContent()
    }

    override fun initData() {
        // Has to come before any synthetic view reference such as btInfo or llContent, since those
        // are looked up in this layout.
        setContentView(R.layout.activity_content)
        viewModel =
            ViewModelProvider(this).get(AppDataViewModel::class.java)
    }

    companion object {
        private const val KEY_BUNDLE = "bundle"

        @JvmStatic
        fun start(activity: Activity, bundle: Bundle?) {
            val intent =
                Intent(activity, ContentActivity::class.java)
            intent.putExtra(KEY_BUNDLE, bundle)
            // The caller receives the outcome under Constants.REQUEST_CODE_SUB_CATEGORY in its
            // onActivityResult.
            activity.startActivityForResult(
                intent,
                Constants.REQUEST_CODE_SUB_CATEGORY
            )
        }

        private fun handleViewState(activity: ContentActivity, state: Resource<ContentPagesResponse>) {
            when (state.status) {
                Status.LOADING -> {
                    activity.rl_info.visibility = View.GONE
                    activity.llContent.visibility = View.VISIBLE
                    // The isDestroyed check keeps show() from being called on a window that no
                    // longer exists, which the window manager rejects.
                    val appActivity = activity.appActivity!!
                    if (!appActivity.isDestroyed) {
                        // Shared full-screen loading dialog, created on first use
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = Dialog(appActivity)
                        }
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                        LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        LoadingDialogHolder.dialog!!.setCancelable(false)
                        LoadingDialogHolder.dialog!!.show()
                    }
                }

                Status.SUCCESS -> {
                    activity.rl_info.visibility = View.GONE
                    activity.llContent.visibility = View.VISIBLE
                    val dialog =
                        LoadingDialogHolder.dialog
                    // Clearing the holder after dismissal means the next LOADING builds a new
                    // Dialog tied to the activity current then, rather than reusing one bound to a
                    // finished screen.
                    if (dialog != null) {
                        dialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    // SUCCESS is taken to always carry a body; a null data here throws.
                    val response = state.data!!
                    when (response.status) {
                        Constants.code200 -> {
                            // Sending the HTML as Base64 keeps characters such as '#' and '%' from
                            // being read as URL syntax by loadData; the charset has its UTF-8 bytes
                            // read as UTF-8.
                            val encodedHtml =
                                Base64.encodeToString(
                                    response.data.description.toByteArray(),
                                    Base64.NO_PADDING
                                )
                            activity.wvNotes.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
                        }

                        // Shows the server message, then launches LandingActivity with NEW_TASK
                        // and CLEAR_TASK, flags that on the launching intent drop the current
                        // task's activities, this one included.
                        Constants.code501 -> {
                            ActivityUtils.showToast(
                                activity.appActivity!!,
                                response.message,
                                Toast.LENGTH_LONG,
                                true
                            )
                            ActivityUtils.startActivityWithFlags(
                                activity.appActivity!!,
                                LandingActivity::class.java,
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }

                        else -> {
                            // Any other status only shows the server message; the page content
                            // stays as it was.
                            ToastUtils.makeToast(
                                activity.appActivity!!,
                                response.message,
                                Toast.LENGTH_LONG,
                                true
                            ).show()
                        }
                    }
                }

                Status.ERROR -> {
                    val dialog =
                        LoadingDialogHolder.dialog
                    if (dialog != null) {
                        dialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    // Error shows the info panel with the retry button made visible and the
                    // failure message in tvInfoText.
                    activity.rl_info.visibility = View.VISIBLE
                    activity.llContent.visibility = View.GONE
                    activity.btInfo.visibility = View.VISIBLE
                    activity.tvInfoText.text = state.message
                }
            }
        }

        /**
         * Lives in the companion so the click listener can reach the private loadContent; a
         * companion may call private members of its class through an instance.
         */
        fun refreshContent(activity: ContentActivity) {
            activity.loadContent()
        }
    }
}
