/*
 * Shows the sub categories of one Category passed in through the launching intent and lets the
 * user add or remove each one from their own set. On startup ten placeholder rows sit under a
 * skeleton while the list request runs on an IO thread. Its loading, success and error events pass
 * through the view model's categoryListState into handleCategoryListState, which swaps in the real
 * rows or shows an info panel. A row tap records the row's index and its target user_added value
 * and calls updateUserCategory, and handleUserAddedState handles userCategoryResponse events with
 * a shared loading dialog and the row update. initData must run before initListeners and
 * initObservers, since both use the content view and the lateinit viewModel.
 */
package com.fenrero.ui.activity.sub_category_list

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.ActivityUtils
import app.network.Resource
import app.network.Resource.Status
import app.session.Constants
import app.adapter.CategoryAdapter
import app.adapter.SubCategoryAdapter
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.CategoryViewModel
import app.util.NetworkUtils
import com.fenrero.App
import com.fenrero.pojo.Category
import com.fenrero.pojo.GenericResponse
import com.fenrero.pojo.SubCategory
import com.fenrero.pojo.SubCategoryListResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.fenrero.ui.dialogs.AlertMessageDialog
import com.testpaperlive.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_list.*

class SubCategoryListActivity : BaseActivity(), SubCategoryAdapter.SubCategorySelectListener,
    CategoryAdapter.OnCategoryClickListener {

    // Assigned in initData; reading it in initListeners or initObservers before that throws,
    // because it is lateinit.
    private lateinit var viewModel: CategoryViewModel
    // Read from the "category" entry of the intent's "bundle" extra; its name titles the toolbar
    // and its id selects which sub categories are requested.
    private var category: Category? = null
    // Position in subCategories of the row last tapped, found by indexOf; stays -1 until a tap and
    // is also -1 when the item is not in the list.
    private var clickItemIndex: Int = -1
    // user_added value written into the tapped row once the server confirms: 1 after an add
    // request, 0 after a remove.
    private var pendingUserAdded: Int = 0

    private lateinit var adapter: SubCategoryAdapter
    // Rows handed to the adapter; every change clears or sets entries in place and is followed by
    // notifyDataSetChanged.
    private val subCategories = ArrayList<SubCategory>()

    override fun initViews() {
        // appActivity is the context used by the companion handlers, the toasts and the network
        // checks.
        appActivity = this
    }

    override fun initListeners() {
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            category = bundle.getSerializable("category") as Category
        }

        tvToolbarTitle!!.text = category!!.name

        adapter = SubCategoryAdapter(subCategories,this)
        // Placeholder rows shown behind the skeleton while the real list loads
        val list = ArrayList<SubCategory>()
        // 0..9 is inclusive, so ten placeholder rows are added. A 200 response replaces them; any
        // other status, an error or no network empties the list, so onBackPressed never returns
        // them.
        for (i in 0..9) {
            val subCategory = SubCategory()
            subCategory.name = "Sub Category"
            list.add(subCategory)
        }
        // Filled before the adapter is attached, so the first layout already has the ten rows.
        subCategories.clear()
        subCategories.addAll(list)
        rvFeaturedCategory.adapter = adapter

        // Without a network no request is made: the placeholders are dropped and the info panel
        // replaces the skeleton.
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            rl_info.visibility = View.GONE
            skeletonLayout.visibility = View.VISIBLE
            // Results are delivered on the main thread, so the LiveData value can be set directly;
            // doOnSubscribe posts a loading state first, then one success or error state follows.
            App.getApiService()!!.getSubCategoryList(category!!.id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.categoryListState.value = viewModel.userCategoryResource.loading() }
                .subscribe(
                    { viewModel.categoryListState.value = viewModel.userCategoryResource.success(it) },
                    { viewModel.categoryListState.value = viewModel.userCategoryResource.error(it) }
                )
        } else {
            subCategories.clear()
            skeletonLayout.visibility = View.GONE
            rl_info.visibility = View.VISIBLE
        }
    }

    override fun initObservers() {
        ibBack.setOnClickListener {
            onBackPressed()
        }

        // Both observers follow this activity's lifecycle, and LiveData hands over the latest
        // value once the activity is started, so a state set before this registration still
        // arrives.
        viewModel.categoryListState.observe(this, Observer {
            handleCategoryListState(this, it)
        })
        viewModel.userCategoryResponse.observe(this, Observer {
            handleUserAddedState(this, it)
        })
    }

    override fun initData() {
        setContentView(R.layout.activity_list)
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
    }


    companion object {

        /**
         * Lets the anonymous dialog callback reach appActivity, because inside that object plain
         * this refers to the Callback.
         */
        fun getActivityContext(activity: SubCategoryListActivity) = activity.appActivity

        /**
         * Works only through the activity passed in; each status sets which of skeletonLayout and
         * rl_info is visible and then updates the rows.
         */
        fun handleCategoryListState(activity: SubCategoryListActivity, it: Resource<Any>?) {
            when (it!!.status) {
                Status.SUCCESS -> {
                    activity.skeletonLayout.visibility = View.VISIBLE
                    activity.rl_info.visibility = View.GONE
                    // showOriginal removes the skeleton overlay so the real rows filled below
                    // become visible.
                    activity.skeletonLayout.showOriginal()
                    val data = it.data as SubCategoryListResponse
                    // A Constants.code501 status shows the server message and restarts at
                    // LandingActivity; NEW_TASK with CLEAR_TASK removes this activity and
                    // everything under it from the task.
                    if (data.status == Constants.code501) {
                        ActivityUtils.showToast(activity.appActivity!!, data.message!!, 1, true)
                        ActivityUtils.startActivityWithFlags(
                            activity.appActivity!!, LandingActivity::class.java,
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        );
                    } else if (data.status == Constants.code200) {
                        // Example: the ten placeholder rows become the three rows the server
                        // returned.
                        activity.subCategories.clear()
                        activity.subCategories.addAll(data.data)
                        activity.adapter.notifyDataSetChanged()
                    } else {
                        // Any status other than 200 or 501 empties the list and shows the server
                        // message.
                        activity.subCategories.clear()
                        activity.adapter.notifyDataSetChanged()
                        Toasty.error(
                            activity.appActivity!!,
                            data.message!!, Toast.LENGTH_LONG, true
                        ).show()
                    }
                }
                Status.ERROR -> {
                    activity.subCategories.clear()
                    activity.skeletonLayout.visibility = View.GONE
                    activity.rl_info.visibility = View.VISIBLE
                    // The error text goes both into the info panel and into a toast.
                    activity.findViewById<AppCompatTextView>(R.id.tvInfoText).text = it.message
                    Toasty.error(
                        activity.appActivity!!,
                        it.message!!, Toast.LENGTH_LONG, true
                    ).show()
                }
                Status.LOADING -> {
                    activity.skeletonLayout.visibility = View.VISIBLE
                    activity.rl_info.visibility = View.GONE
                    activity.skeletonLayout.showSkeleton()
                }
            }
        }

        /**
         * LoadingDialogHolder.dialog is one shared Dialog: LOADING creates it when absent and
         * shows it, and SUCCESS or ERROR dismiss it and null the holder, so the next LOADING
         * builds a new Dialog on the current activity.
         */
        fun handleUserAddedState(activity: SubCategoryListActivity, it: Resource<Any>?) {
            when (it!!.status) {

                Status.SUCCESS -> {
                    val loadingDialog = LoadingDialogHolder.dialog
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    val data = it.data as GenericResponse
                    if (data.status == Constants.code501) {
                        ActivityUtils.showToast(activity.appActivity!!, data.message!!, 1, true)
                        ActivityUtils.startActivityWithFlags(
                            activity.appActivity!!, LandingActivity::class.java,
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        );
                    } else if (data.status == Constants.code200) {
                        // The position and target flag were captured when the row was tapped. This
                        // assumes the list has not been reordered or reloaded before the response
                        // arrives, or a different row gets the update. A screen that tapped no row
                        // (a result replayed after turning) changes nothing.
                        val subcat = activity.subCategories.getOrNull(activity.clickItemIndex) ?: return
                        // Example: a row with user_added 0 was tapped, so pendingUserAdded is 1
                        // and the row is redrawn as added.
                        subcat.user_added = activity.pendingUserAdded
                        activity.subCategories[activity.clickItemIndex] = subcat
                        activity.adapter.notifyDataSetChanged()
                        Toasty.success(
                            activity.appActivity!!,
                            data.message!!, Toast.LENGTH_LONG, true
                        ).show()
                    } else {
                        Toasty.error(
                            activity.appActivity!!,
                            data.message!!, Toast.LENGTH_LONG, true
                        ).show()
                    }
                }
                Status.ERROR -> {
                    val loadingDialog = LoadingDialogHolder.dialog
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    Toasty.error(
                        activity.appActivity!!,
                        it.message!!, Toast.LENGTH_LONG, true
                    ).show()
                }
                Status.LOADING -> {
                    val context = activity.appActivity!!
                    // A destroyed activity cannot host a Dialog window, so nothing is shown then.
                    if (!context.isDestroyed) {
                        // An existing dialog is reused rather than stacking a second one.
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = Dialog(context)
                        }
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                        ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!)
                        // Back cannot close it; only a SUCCESS or ERROR state dismisses it.
                        LoadingDialogHolder.dialog!!.setCancelable(false)
                        LoadingDialogHolder.dialog!!.show()
                    }
                }
            }
        }
    }

    // indexOf returns the first element equal to item, or -1.
    override fun onSubCategorySelected(item: SubCategory) {
        clickItemIndex = subCategories.indexOf(item)
        var action = "add"
        // user_added 0 means not yet added; any other value, such as 1, is treated as added and
        // leads to a remove.
        if (item.user_added == 0) {
            pendingUserAdded = 1
        } else {
            pendingUserAdded = 0
            action = "remove"
        }
        // Adding is sent at once, while removing first asks for confirmation. Both paths check the
        // network before calling updateUserCategory.
        if (action == "add") {
            if (NetworkUtils.isNetworkAvailable(appActivity)) {
                viewModel.updateUserCategory(item.id.toString(), action)
            } else {
                Toasty.error(
                    appActivity!!, getString(R.string.error_network_connection),
                    Toast.LENGTH_LONG, true
                ).show()
            }
        } else {
            // The network is checked again in onConfirm, at the moment the user confirms, rather
            // than when the dialog opened.
            AlertMessageDialog.showMessage(
                this,
                getString(R.string.remove_exam),
                getString(R.string.are_yu_sure_remv_exam) + " " + item.name + "?",
                getString(R.string.yes),
                getString(R.string.cancel),
                object : AlertMessageDialog.Callback {
                    override fun onConfirm() {
                        if (NetworkUtils.isNetworkAvailable(getActivityContext(this@SubCategoryListActivity))) {
                            viewModel.updateUserCategory(item.id.toString(), action)
                        } else {
                            Toasty.error(
                                appActivity!!, getString(R.string.error_network_connection),
                                Toast.LENGTH_LONG, true
                            ).show()
                        }
                    }

                    // Cancelling sends nothing; clickItemIndex and pendingUserAdded keep the
                    // values just set.
                    override fun onCancel() {
                    }

                })
        }
    }

    // Required by CategoryAdapter.OnCategoryClickListener; a category click does nothing here.
    override fun onCategoryClick(item: Category) {
    }

    // Always finishes with RESULT_OK and the current rows, whatever state the load reached.
    override fun onBackPressed() {
        val intent = Intent()
        // ArrayList is Serializable, so the whole list travels in the Intent as the single
        // "subcat" extra.
        intent.putExtra("subcat", subCategories)
        setResult(RESULT_OK, intent)
        finish()
    }
}
