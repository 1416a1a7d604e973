/*
 * The home screen: it hosts four tab fragments, a side drawer, a search bar and a support bottom
 * sheet, and routes network results back into the UI. initContentView must run first, because the
 * lateinit view models it assigns are used by initViews and initListeners. initViews loads the
 * home tab, starts the settings and profile requests, and opens package details when an id arrives
 * in the launch bundle. initListeners connects clicks and LiveData observers, which pass each
 * Resource to a companion handler. A search goes from onSearchConfirmed to
 * packageViewModel.searchPackages, then through packageList to handlePackageListResponse, which
 * reads the shared searchKeyword; the loading overlay is shared through LoadingDialogHolder.
 */
package com.fenrero.ui.activity.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.mancj.materialsearchbar.MaterialSearchBar
import com.fenrero.App
import com.fenrero.pojo.GenericResponse
import com.fenrero.pojo.PackageListResponse
import com.fenrero.pojo.SettingsDataResponse
import com.fenrero.pojo.UserLoginResponse
import com.fenrero.ui.activity.category_list.CategoryListActivity
import com.fenrero.ui.activity.edit_profile.EditProfileActivity
import com.fenrero.ui.activity.landing.LandingActivity
import com.fenrero.ui.activity.notification_list.NotificationListActivity
import com.fenrero.ui.activity.offline_pdf.OfflinePdfListActivity
import com.fenrero.ui.activity.package_details.PackageDetailsActivity
import com.fenrero.ui.activity.purchase.PurchaseHistoryListActivity
import com.fenrero.ui.activity.search.SearchResultListActivity
import com.fenrero.ui.activity.settings.SettingsActivity
import com.fenrero.ui.dialogs.AlertMessageDialog
import com.testpaperlive.R
import app.databinding.SupportContactBinding
import app.network.Resource
import app.core.ui.base.BaseActivity
import app.core.ui.common.update.AppUpdateAction
import app.ui.dialog.LoadingDialogHolder
import app.ui.home.HomeFragment
import app.packages.alert.LibraryFragment
import app.offline.OfflinePdfFragment
import app.blogs.BlogListFragment
import app.session.Constants
import app.session.DatabaseHelper
import app.session.UserPrefs as SessionManager
import app.session.SnackbarHelper
import app.viewmodel.AppDataViewModel as UserViewModel
import app.viewmodel.PackageViewModel
import app.viewmodel.SettingsDataLoadingObserver
import app.viewmodel.SettingsDataSuccessObserver
import app.viewmodel.SettingsDataErrorObserver
import app.viewmodel.UserLoginLoadingObserver
import app.viewmodel.UserLoginSuccessObserver
import app.viewmodel.UserLoginErrorObserver
import kotlinx.android.synthetic.main.activity_home.*
import app.util.ActivityUtils
import app.util.NetworkUtils
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implements the search bar's action listener, so search confirmation and navigation button
 * presses on searchBar are delivered to this activity.
 */
class HomeActivity : BaseActivity(), MaterialSearchBar.OnSearchActionListener {

    /**
     * Supplies the genericData (logout), settingsData and userLogin LiveData observed in
     * initListeners. It is assigned in initContentView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UserViewModel
    /**
     * Runs keyword searches and exposes packageList; onSearchConfirmed also disposes its previous
     * disposable before starting a new search.
     */
    lateinit var packageViewModel: PackageViewModel
    /**
     * Index 0 to 3 of the highlighted bottom tab, written only by updateTabSelection; menu indices
     * 8 to 11 compare against it so that tapping the tab already shown does nothing.
     */
    var currentTab = 0
    /**
     * The last keyword longer than two characters that onSearchConfirmed accepted;
     * handlePackageListResponse reads it when results arrive, so it is stored before the request
     * starts.
     */
    var searchKeyword = ""
    /**
     * Null until initViews builds it; the menu and contact listeners dereference it with !!, so
     * they rely on initViews having run.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    var bottomSheetBinding: SupportContactBinding? = null

    companion object {

        /**
         * The caller's bundle is wrapped under the key "bundle", the same key initViews reads for
         * "id". With isClearHistory true, NEW_TASK plus CLEAR_TASK makes this screen the only
         * activity in the task, so back leaves the app.
         */
        @JvmStatic
        fun start(context: Activity, bundle: Bundle?, isClearHistory: Boolean) {
            val intent = Intent(context, HomeActivity::class.java)
            if (bundle != null) {
                intent.putExtra("bundle", bundle)
            }
            if (isClearHistory) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Closes the left drawer only when nav_view is currently open; calling it with a closed
         * drawer has no effect.
         */
        @JvmStatic
        fun closeDrawer(activity: HomeActivity) {
            if (activity.drawer_layout.isDrawerOpen(activity.nav_view)) {
                activity.drawer_layout.closeDrawer(Gravity.LEFT)
            }
        }

        /**
         * Acts only on a success resource for an activity that is not destroyed; loading and error
         * resources are ignored. Status 501 shows the message and restarts at LandingActivity with
         * a cleared task. Status 200 stores three string settings, updates the coupon flag and may
         * prompt for an update. Any other status is ignored.
         */
        @JvmStatic
        fun handleSettingsResponse(activity: HomeActivity, resource: Resource<SettingsDataResponse>?) {
            // status ordinal 1 is a successful response
            if (resource!!.status.ordinal == 1 && !activity.isDestroyed) {
                // A success resource without data throws a NullPointerException here.
                val response = resource.data!!
                if (response.status == Constants.code501) {
                    ActivityUtils.showToast(activity.appActivity!!, response.message, 1, true)
                    ActivityUtils.startActivityWithFlags(activity.appActivity!!, LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else if (response.status == Constants.code200) {
                    // The value returned by getInstance() is discarded; the static editor is then
                    // written and committed synchronously, once for each of the three keys.
                    SessionManager.getInstance()
                    SessionManager.editor.putString("razorpay_id", response.data.razorpay_key)
                    SessionManager.editor.commit()
                    SessionManager.getInstance()
                    SessionManager.editor.putString("video_play_type", response.data.video_play_type)
                    SessionManager.editor.commit()
                    SessionManager.getInstance()
                    SessionManager.editor.putString("youtube_api_key", response.data.youtube_api_key)
                    SessionManager.editor.commit()
                    val showCouponCode = response.data.show_coupon_code
                    // A missing field leaves App.showCouponCode unchanged; "1" sets it true, and
                    // any other value, for example "0", sets it false.
                    if (showCouponCode != null) {
                        App.showCouponCode = showCouponCode == "1"
                    }
                    // Compares against a fixed 25: a server value of 26 shows the update dialog
                    // with AppUpdateAction handling its buttons, while 25 or lower shows nothing.
                    if (25 < response.data.fetchUpdateAppVersionNumber()) {
                        AlertMessageDialog.showMessageWithAction(
                            activity,
                            activity.getString(R.string.app_new_version_available),
                            response.data.app_message,
                            activity.getString(R.string.update),
                            activity.getString(R.string.exit),
                            AppUpdateAction(activity),
                            false
                        )
                    }
                }
            }
        }

        /**
         * Handles the logout result. Loading shows the full-screen overlay held in
         * LoadingDialogHolder, the same holder that handlePackageListResponse uses. Success and
         * error both dismiss the overlay and null the holder, so the next loading state builds a
         * new Dialog bound to the current activity.
         */
        @JvmStatic
        fun handleGenericResponse(activity: HomeActivity, resource: Resource<GenericResponse>?) {
            // status ordinals: 0 loading, 1 success, 2 error
            when (resource!!.status.ordinal) {
                0 -> {
                    val context = activity.appActivity!!
                    if (!context.isDestroyed) {
                        // Reuses a dialog still left in the holder; otherwise it creates one tied
                        // to this activity.
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = Dialog(context)
                        }
                        // Layout, background and cancelable flag are reapplied on every loading
                        // state, so the overlay cannot be dismissed with back while the request
                        // runs.
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                        ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!)
                        LoadingDialogHolder.dialog!!.setCancelable(false)
                        LoadingDialogHolder.dialog!!.show()
                    }
                }
                1 -> {
                    // The overlay is dismissed before the status is checked, so every success
                    // outcome clears it, including 501 and unknown statuses.
                    val loadingDialog = LoadingDialogHolder.dialog
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    val response = resource.data!!
                    if (response.status == Constants.code501) {
                        ActivityUtils.showToast(activity.appActivity!!, response.message, 1, true)
                        ActivityUtils.startActivityWithFlags(activity.appActivity!!, LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    } else if (response.status == Constants.code200) {
                        // Status 200 means logout succeeded: stored preferences and local database
                        // tables are cleared before LandingActivity opens with a cleared task, so
                        // nothing of the old user remains.
                        SessionManager.getInstance().clearSession()
                        DatabaseHelper(activity).clearTables()
                        ActivityUtils.startActivityWithFlags(activity.appActivity!!, LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        Toasty.success(activity.appActivity!!, response.message, Toast.LENGTH_LONG, true).show()
                    } else {
                        Toasty.error(activity.appActivity!!, response.message, Toast.LENGTH_LONG, true).show()
                    }
                }
                2 -> {
                    val loadingDialog = LoadingDialogHolder.dialog
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    // Error resources must carry a message; a null message throws here after the
                    // overlay is already gone.
                    Toasty.error(activity.appActivity!!, resource.message!!, Toast.LENGTH_LONG, true).show()
                }
            }
        }

        /**
         * Handles search results with the same loading, 501 and error handling as
         * handleGenericResponse. On status 200 it passes only the stored searchKeyword under
         * "keyword" to SearchResultListActivity, not the returned list.
         */
        @JvmStatic
        fun handlePackageListResponse(activity: HomeActivity, resource: Resource<PackageListResponse>?) {
            // status ordinals: 0 loading, 1 success, 2 error
            when (resource!!.status.ordinal) {
                0 -> {
                    val context = activity.appActivity!!
                    if (!context.isDestroyed) {
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = Dialog(context)
                        }
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                        ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!)
                        LoadingDialogHolder.dialog!!.setCancelable(false)
                        LoadingDialogHolder.dialog!!.show()
                    }
                }
                1 -> {
                    val loadingDialog = LoadingDialogHolder.dialog
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    val response = resource.data!!
                    if (response.status == Constants.code501) {
                        ActivityUtils.showToast(activity.appActivity!!, response.message, 1, true)
                        ActivityUtils.startActivityWithFlags(activity.appActivity!!, LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    } else if (response.status == Constants.code200) {
                        // For example, searching "math" with three matching packages closes the
                        // search bar and opens the result list for "math"; zero matches shows a
                        // no-result snackbar on drawer_layout instead.
                        if (!response.data.isEmpty()) {
                            activity.searchBar.closeSearch()
                            val bundle = Bundle()
                            bundle.putString("keyword", activity.searchKeyword)
                            val context = activity.appActivity!!
                            val intent = Intent(context, SearchResultListActivity::class.java)
                            intent.putExtra("bundle", bundle)
                            context.startActivity(intent)
                        } else {
                            SnackbarHelper.showSnackbar(activity.appActivity!!, activity.drawer_layout, activity.getString(R.string.no_result_found), activity.getString(R.string.ok))
                        }
                    } else {
                        Toasty.error(activity.appActivity!!, response.message, Toast.LENGTH_LONG, true).show()
                    }
                }
                2 -> {
                    val loadingDialog = LoadingDialogHolder.dialog
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    Toasty.error(activity.appActivity!!, resource.message!!, Toast.LENGTH_LONG, true).show()
                }
            }
        }

        /**
         * Handles the profile refresh started in initViews; loading and error resources are
         * ignored, and unlike the settings handler there is no destroyed check.
         */
        @JvmStatic
        fun handleLoginResponse(activity: HomeActivity, resource: Resource<UserLoginResponse>?) {
            // status ordinal 1 is a successful response
            if (resource!!.status.ordinal == 1) {
                val response = resource.data!!
                if (response.status == Constants.code501) {
                    ActivityUtils.showToast(activity.appActivity!!, response.message, 1, true)
                    ActivityUtils.startActivityWithFlags(activity.appActivity!!, LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else if (response.status == Constants.code200) {
                    // Details and counts are saved before the badges update, because
                    // updateNotificationCount and updateLibraryCount read from the session, not
                    // from this response.
                    SessionManager.getInstance().saveUserDetails(response.data)
                    SessionManager.getInstance().saveNotificationCount(response.data.notification_count)
                    SessionManager.getInstance().saveLibraryCount(response.data.library_count)
                    activity.updateNotificationCount()
                    activity.updateLibraryCount()
                }
            }
        }
    }
    /**
     * setContentView comes first so the synthetic view references resolve later. Both view models
     * are scoped to this activity, so ViewModelProvider returns the same instances after a
     * configuration change.
     */
    override fun initContentView() {
        setContentView(R.layout.activity_home)
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        packageViewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    override fun initActivity() {
        // The companion handlers and click listeners use appActivity as their context with !!, so
        // it must be assigned here before any of them run.
        appActivity = this
    }

    override fun initViews() {
        searchBar.setCardViewElevation(0)

        // The support sheet is built once and reused: menu index 0 shows it, and each contact
        // action cancels it after launching its intent.
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_support, null, false)
        bottomSheetDialog!!.setContentView(bottomSheetBinding!!.root)

        // Index 0 opens the dialer and index 1 opens an email chooser, following the branches in
        // HomeContactClickListener.
        bottomSheetBinding!!.rlCall.setOnClickListener(HomeContactClickListener(0, this))
        bottomSheetBinding!!.rlMail.setOnClickListener(HomeContactClickListener(1, this))

        // The home tab starts without a back-stack entry, and updateTabSelection(0) keeps
        // currentTab in step with the fragment shown.
        replaceFragment(HomeFragment(), isAddBackStack = false)
        updateTabSelection(0)

        // Both requests start only when a network is available, and nothing is shown otherwise.
        // Their observers post into viewModel, whose settingsData and userLogin LiveData reach the
        // companion handlers through initListeners.
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            App.apiService!!.getSettings("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(SettingsDataLoadingObserver(viewModel))
                .subscribe(SettingsDataSuccessObserver(viewModel), SettingsDataErrorObserver(viewModel))
            App.apiService!!.getUserProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(UserLoginLoadingObserver(viewModel))
                .subscribe(UserLoginSuccessObserver(viewModel), UserLoginErrorObserver(viewModel))
        }

        // A missing bundle or missing id both give "", which skips opening package details.
        val packageId = intent.getBundleExtra("bundle")?.getString("id", "") ?: ""
        if (packageId != "") {
            val bundle = Bundle().apply { putString("packageId", packageId) }
            val activity = appActivity!!
            // The id is forwarded under the key "packageId" in a nested "bundle" extra.
            Intent(activity, PackageDetailsActivity::class.java)
                .putExtra("bundle", bundle)
                .also { i ->
                    activity.startActivityForResult(i, Constants.REQUEST_CODE_RESET_PASSWORD)
                }
        }
    }

    override fun initListeners() {
        searchBar.setOnSearchActionListener(this)

        // Each index must match a branch in HomeMenuClickListener.onClick: 4 to 7 and 12 are
        // drawer entries, 8 to 11 are the bottom tabs, and 0 to 3 are the support, notification,
        // menu and change-exam controls.
        rlShare.setOnClickListener(HomeMenuClickListener(4, this))
        rlOfflinePdf.setOnClickListener(HomeMenuClickListener(5, this))
        rlPurchaseHistory.setOnClickListener(HomeMenuClickListener(6, this))
        rlProfile.setOnClickListener(HomeMenuClickListener(7, this))
        llHome.setOnClickListener(HomeMenuClickListener(8, this))
        llMyLibrary.setOnClickListener(HomeMenuClickListener(9, this))
        llLiveCourse.setOnClickListener(HomeMenuClickListener(10, this))
        llUpdates.setOnClickListener(HomeMenuClickListener(11, this))
        rlSettings.setOnClickListener(HomeMenuClickListener(12, this))

        rlSupport.setOnClickListener(HomeMenuClickListener(0, this))
        rlNotification.setOnClickListener(HomeMenuClickListener(1, this))
        ibMenu.setOnClickListener(HomeMenuClickListener(2, this))
        rlChangeExam.setOnClickListener(HomeMenuClickListener(3, this))

        // Logout closes the drawer and asks for confirmation. Confirming while online calls
        // viewModel.logout, whose result comes back through genericData to handleGenericResponse.
        btLogout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeDrawer(this@HomeActivity)
                AlertMessageDialog.showMessage(this@HomeActivity, getString(R.string.logout_account), getString(R.string.are_you_sure_logout), getString(R.string.yes), getString(R.string.cancel), object : AlertMessageDialog.Callback {
                    override fun onConfirm() {
                        if (NetworkUtils.isNetworkAvailable(appActivity)) {
                            viewModel.logout()
                        } else {
                            Toasty.error(appActivity!!, getString(R.string.error_network_connection), Toast.LENGTH_LONG, true).show()
                        }
                    }

                    // Cancelling leaves the session and screen unchanged.
                    override fun onCancel() {

                    }
                })
            }
        })

        // The observers are tied to this activity's lifecycle, and each one passes the activity
        // and the Resource to its companion handler.
        viewModel.genericData.observe(this, Observer { resource -> handleGenericResponse(this@HomeActivity, resource) })
        viewModel.settingsData.observe(this, Observer { resource -> handleSettingsResponse(this@HomeActivity, resource) })
        viewModel.userLogin.observe(this, Observer { resource -> handleLoginResponse(this@HomeActivity, resource) })
        packageViewModel.packageList.observe(this, Observer { resource -> handlePackageListResponse(this@HomeActivity, resource) })
    }


    /**
     * The host is typed Any and cast to HomeActivity on each click, so a listener built with any
     * other host throws ClassCastException when tapped.
     */
    private class HomeContactClickListener internal constructor(private val index: Int, private val host: Any) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call, then the support sheet is cancelled.
                    with(Intent(Intent.ACTION_DIAL)) {
                        data = Uri.parse("tel:5550100200")
                        (host as HomeActivity).startActivity(this)
                        host.bottomSheetDialog!!.cancel()
                    }
                }
                1 -> {
                    // SENDTO with a mailto URI limits the chooser to apps that handle email
                    // addresses.
                    with(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null))) {
                        (host as HomeActivity).startActivity(Intent.createChooser(this, "Send email..."))
                        host.bottomSheetDialog!!.cancel()
                    }
                }
            }
        }
    }

    /**
     * One listener class serves every drawer, header and tab control, and the constructor index
     * picks the action. Drawer entries close the drawer before launching their screen.
     */
    private class HomeMenuClickListener internal constructor(private val index: Int, private val host: Any) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    closeDrawer(host as HomeActivity)
                    if (!host.bottomSheetDialog!!.isShowing) {
                        host.bottomSheetDialog!!.show()
                    }
                }
                1 -> {
                    val activity = (host as HomeActivity).appActivity!!
                    activity.startActivity(Intent(activity, NotificationListActivity::class.java))
                }
                // Toggles the drawer: open closes it, closed opens it, both on the left edge.
                2 -> {
                    if ((host as HomeActivity).findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(host.findViewById<NavigationView>(R.id.nav_view))) {
                        host.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.LEFT)
                    } else {
                        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.LEFT)
                    }
                }
                3 -> {
                    closeDrawer(host as HomeActivity)
                    // Starts category selection for a result with isShowBack true;
                    // onActivityResult acts on REQUEST_CODE_CATEGORY when the result asks for a
                    // reload.
                    host.appActivity!!.startActivityForResult(Intent(host.appActivity!!, CategoryListActivity::class.java).putExtra("bundle", Bundle().apply { this.putBoolean("isShowBack", true) }), Constants.REQUEST_CODE_CATEGORY)
                }
                4 -> {
                    closeDrawer(host as HomeActivity)
                    // Shares plain text made of the share message followed by a store link built
                    // from this app's packageName.
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_TEXT, (host as HomeActivity).getString(R.string.app_share) + "\n\nhttp://play.google.com/store/apps/details?id=" + (host as HomeActivity).packageName)
                    (host as HomeActivity).startActivity(Intent.createChooser(i, (host as HomeActivity).getString(R.string.invite_friends)))
                }
                5 -> {
                    closeDrawer(host as HomeActivity)
                    host.appActivity!!.startActivity(Intent(host.appActivity!!, OfflinePdfListActivity::class.java))
                }
                6 -> {
                    closeDrawer(host as HomeActivity)
                    // onActivityResult handles only REQUEST_CODE_CATEGORY, so the result returned
                    // under this code causes no action.
                    host.appActivity!!.startActivityForResult(Intent(host.appActivity!!, PurchaseHistoryListActivity::class.java), Constants.REQUEST_CODE_SUB_CATEGORY)
                }
                7 -> {
                    closeDrawer(host as HomeActivity)
                    host.appActivity!!.startActivityForResult(Intent(host.appActivity!!, EditProfileActivity::class.java), Constants.REQUEST_CODE_RESET_PASSWORD)

                }
                8 -> {
                    // For example, tapping Home while currentTab is 2 resets the placeholder,
                    // swaps in HomeFragment without a back-stack entry and sets currentTab to 0;
                    // tapping it while currentTab is already 0 does nothing.
                    if ((host as HomeActivity).currentTab != 0) {
                        (host as HomeActivity).searchBar.setPlaceHolder((host as HomeActivity).getString(R.string.app_name))
                        (host as HomeActivity).replaceFragment(HomeFragment(), false)
                        (host as HomeActivity).updateTabSelection(0)
                    }
                }
                9 -> {
                    if ((host as HomeActivity).currentTab != 1) {
                        (host as HomeActivity).searchBar.setPlaceHolder((host as HomeActivity).getString(R.string.my_library))
                        (host as HomeActivity).replaceFragment(LibraryFragment(), false)
                        (host as HomeActivity).updateTabSelection(1)
                    }
                }
                10 -> {
                    if ((host as HomeActivity).currentTab != 2) {
                        (host as HomeActivity).searchBar.setPlaceHolder((host as HomeActivity).getString(R.string.offline_pdf))
                        (host as HomeActivity).replaceFragment(OfflinePdfFragment(), false)
                        (host as HomeActivity).updateTabSelection(2)
                    }
                }
                11 -> {
                    if ((host as HomeActivity).currentTab != 3) {
                        (host as HomeActivity).searchBar.setPlaceHolder((host as HomeActivity).getString(R.string.exam_update))
                        (host as HomeActivity).replaceFragment(BlogListFragment(), false)
                        (host as HomeActivity).updateTabSelection(3)
                    }
                }
                12 -> {
                    closeDrawer(host as HomeActivity)
                    host.appActivity!!.startActivity(Intent(host.appActivity!!, SettingsActivity::class.java))
                }
            }
        }
    }

    /**
     * Hides the keyboard, using the focused view's window token or a new unattached View when
     * nothing has focus.
     */
    override fun onSearchConfirmed(charSequence: CharSequence?) {
        appActivity!!.apply {
            val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
        }

        val keyword = charSequence.toString()
        // Requires at least three characters: "ab" shows a snackbar, while "abc" is stored in
        // searchKeyword and searched. Disposing the previous subscription first stops an earlier
        // search from delivering results after the new one starts.
        if (keyword.length > 2) {
            searchKeyword = keyword
            if (NetworkUtils.isNetworkAvailable(appActivity)) {
                packageViewModel.disposable?.dispose()
                packageViewModel.searchPackages("", keyword)
            } else {
                Toasty.error(appActivity!!, getString(R.string.error_network_connection), Toast.LENGTH_LONG, true).show()
            }
        } else {
            SnackbarHelper.showSnackbar(appActivity!!, drawer_layout, getString(R.string.please_enter_min_three), getString(R.string.ok))
        }
    }

    /**
     * The navigation button opens the drawer at START; the back button collapses the search bar.
     */
    override fun onButtonClicked(buttonCode: Int) {
        if (buttonCode == MaterialSearchBar.BUTTON_NAVIGATION) {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        } else if (buttonCode == MaterialSearchBar.BUTTON_BACK) {
            searchBar.closeSearch()
        }
    }

    override fun onSearchStateChanged(enabled: Boolean) {

    }

    /**
     * The drawer header and both badges are refreshed from the session each time the screen
     * resumes, so changes saved on other screens show up on return. The image loads only for a
     * non-empty path; otherwise ivUserImage keeps its current content.
     */
    override fun onResume() {
        super.onResume()
        val userDetails = SessionManager.getInstance()!!.userDetails
        tvUserName.text = userDetails.full_name
        tvMobileNo.text = userDetails.mobile
        tvEmailId.text = userDetails.email

        val imagePath = userDetails.fetchUserProfileImage()
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(appActivity!!).load(imagePath).placeholder(R.drawable.thum).error(R.drawable.thum).into(ivUserImage)
        }

        updateNotificationCount()
        updateLibraryCount()
    }

    /**
     * Highlights exactly one of the four tabs for an index from 0 to 3. Any other index still
     * becomes currentTab but leaves all four tabs greyed.
     */
    fun updateTabSelection(tabIndex: Int) {
        currentTab = tabIndex
        val selectedColor = ContextCompat.getColor(appActivity!!, R.color.header_black)
        val unselectedColor = ContextCompat.getColor(appActivity!!, R.color.light_info_txt_color)
        tvShop.setTextColor(if (tabIndex == 0) selectedColor else unselectedColor)
        ibHome.setImageResource(if (tabIndex == 0) R.drawable.ic_shop_selected else R.drawable.ic_shop_unselected)

        tvMyLibrary.setTextColor(if (tabIndex == 1) selectedColor else unselectedColor)
        ibMyLibrary.setImageResource(if (tabIndex == 1) R.drawable.ic_library_selected else R.drawable.ic_library_unselected)

        tvLiveCourse.setTextColor(if (tabIndex == 2) selectedColor else unselectedColor)
        ibLiveCourse.setImageResource(if (tabIndex == 2) R.drawable.ic_pdf_selected else R.drawable.ic_pdf_unselected)

        tvUpdates.setTextColor(if (tabIndex == 3) selectedColor else unselectedColor)
        ibUpdate.setImageResource(if (tabIndex == 3) R.drawable.ic_exam_update_selected else R.drawable.ic_exam_update_unselected)
    }

    /**
     * The badge shows for counts above zero; zero or a negative count hides it with GONE, so it
     * takes no layout space.
     */
    fun updateLibraryCount() {
        val sessionManager = SessionManager.getInstance()
        val count = sessionManager!!.userDetails.library_count
        if (count > 0) {
            tvLibraryCount.visibility = View.VISIBLE
            tvLibraryCount.text = count.toString()
        } else {
            tvLibraryCount.visibility = View.GONE
        }
    }

    fun updateNotificationCount() {
        val sessionManager = SessionManager.getInstance()
        val count = sessionManager!!.userDetails.notification_count
        if (count > 0) {
            tvNotificationCount.visibility = View.VISIBLE
            tvNotificationCount.text = count.toString()
        } else {
            tvNotificationCount.visibility = View.GONE
        }
    }

    /**
     * Acts only on RESULT_OK for REQUEST_CODE_CATEGORY when the result sets isRequireReload. It
     * then clears the local tables and reloads data only if HomeFragment is the current fragment.
     * An OK result with no Intent throws at data!!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_CATEGORY) {
                if (data!!.getBooleanExtra("isRequireReload", false)) {
                    DatabaseHelper(appActivity).clearTables()
                    val fragment = this@HomeActivity.currentFragment
                    if (fragment is HomeFragment) {
                        fragment.loadHomeData()
                    }
                }
            }
        }
    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does it go to the
     * dispatcher's default handling.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(findViewById<NavigationView>(R.id.nav_view))) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.LEFT)
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
