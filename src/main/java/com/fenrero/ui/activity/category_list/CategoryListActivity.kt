/*
 * Drives a course-choosing screen with three lists: featured sub-categories, the user's chosen
 * sub-categories and all categories. The user adds or removes sub-categories from it.
 * `initListeners` fills the lists with placeholders for the skeleton loader, then `loadCategories`
 * starts the API call. Results come back through the view model's `categoryListResponse`, which
 * `initObservers` sends to `handleCategoryResponse`. A tapped toggle records which list it came
 * from and the target flag in fields, then calls `updateUserCategory`; `handleUserAddedState`
 * reads those fields when `userCategoryResponse` reports the result. Changes made in
 * `SubCategoryListActivity` are merged back in `onActivityResult`, and `onBackPressed` reports
 * whether the chosen set differs from the one first loaded.
 */
package com.fenrero.ui.activity.category_list

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.util.ActivityUtils
import app.network.Resource
import app.network.Resource.Status
import app.session.Constants
import app.adapter.CategoryAdapter
import app.adapter.SelectedSubCategoryAdapter
import app.adapter.SubCategoryAdapter
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.CategoryViewModel
import app.core.ui.viewmodel.CategoryListErrorObserver
import app.core.ui.viewmodel.CategoryListLoadingObserver
import app.core.ui.viewmodel.CategoryListSuccessObserver
import app.util.NetworkUtils

import com.fenrero.App
import com.fenrero.pojo.Category
import com.fenrero.pojo.CategoryListResponse
import com.fenrero.pojo.GenericResponse
import com.fenrero.pojo.SubCategory
import com.fenrero.ui.activity.home.HomeActivity
import com.fenrero.ui.activity.landing.LandingActivity
import com.fenrero.ui.activity.sub_category_list.SubCategoryListActivity
import com.fenrero.ui.dialogs.AlertMessageDialog
import com.testpaperlive.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import es.dmoral.toasty.Toasty

import kotlinx.android.synthetic.main.activity_category_list.*

class CategoryListActivity : BaseActivity(), SubCategoryAdapter.SubCategorySelectListener, CategoryAdapter.OnCategoryClickListener,
    SelectedSubCategoryAdapter.SubCategoryListener {
    // Created in `initData`; `loadCategories` hands it to the Rx observers, and `initObservers`
    // watches its two LiveData streams.
    lateinit var viewModel: CategoryViewModel
    // Position in `featuredList` of the row last toggled from the featured adapter, or -1; its
    // pair is `clickItemIndexSelected`.
    private var clickItemIndexFeatured = -1
    private var clickItemIndexSelected = -1
    // The `user_added` value the pending toggle will give the item: 1 for add, 0 for remove.
    // `handleUserAddedState` writes it into `featuredList` on success.
    private var userAddedFlag = 0
    // Id snapshot taken from `selectedAdapter` after a code 200 load; it stays empty until then.
    // `onBackPressed` compares against it.
    private var initialSelection: String = ""

    private lateinit var featuredAdapter: SubCategoryAdapter
    private lateinit var selectedAdapter: SelectedSubCategoryAdapter
    private lateinit var allCategoryAdapter: CategoryAdapter

    // These lists are handed by reference to the adapters, so all updates mutate them in place and
    // then call `notifyDataSetChanged`.
    private val featuredList = ArrayList<SubCategory>()
    private val selectedList = ArrayList<SubCategory>()
    private val allCategoryList = ArrayList<Category>()

    // `appActivity` is read with `!!` by every handler below, so this must run before any of them.
    override fun initViews() {
        appActivity = this
    }

    // The layout must be set here before `initListeners`, because the synthetic view properties
    // such as `tvToolbarTitle` resolve against it.
    override fun initData() {
        setContentView(R.layout.activity_category_list)
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
    }

    override fun initListeners() {
        tvToolbarTitle.text = getString(R.string.choose_your_corse)

        // With `isShowBack` false the back button hides and Done stays; with true, Done hides.
        // With no bundle at all, both stay visible.
        intent.getBundleExtra("bundle")?.apply {
            if (!getBoolean("isShowBack", true)) {
                ibBack.visibility = View.INVISIBLE
            } else {
                btDone.visibility = View.GONE
            }
        }

        // create dummy list for skeleton loader
        val tempSubCat = ArrayList<SubCategory>()
        val tempCat = ArrayList<Category>()
        // `0..9` is inclusive, giving ten placeholder rows for the skeleton to draw over.
        for (i in 0..9) {
            val subCategory = SubCategory()
            subCategory.name = "Sub Category"
            val category = Category()
            category.name = "Category"
            category.description = "About Category"
            tempSubCat.add(subCategory)
            tempCat.add(category)
        }

        // Each adapter gets the same list instance the activity later clears and refills, so
        // placeholders and real data reach it without a new adapter.
        featuredAdapter = SubCategoryAdapter(featuredList, this)
        selectedAdapter = SelectedSubCategoryAdapter(selectedList, this)
        allCategoryAdapter = CategoryAdapter(allCategoryList, this)

        featuredList.clear()
        allCategoryList.clear()
        featuredList.addAll(tempSubCat)
        allCategoryList.addAll(tempCat)

        rvFeaturedCategory.adapter = featuredAdapter
        rvAllCategory.adapter = allCategoryAdapter
        rvSelectedCategory.adapter = selectedAdapter

        // Placeholders are in place before the request, so the skeleton has rows to shimmer over
        // while loading.
        loadCategories()
    }

    override fun initObservers() {
        // `btInfo` sits on the info panel shown after an error or when offline, and retries the
        // load.
        btInfo.setOnClickListener { loadCategories() }

        ibBack.setOnClickListener { onBackPressed() }

        btDone.setOnClickListener {
            HomeActivity.start(appActivity!!, null, true)
        }

        // Both observers are tied to this activity's lifecycle; the companion handlers take the
        // activity explicitly and reach its private fields.
        viewModel.categoryListResponse.observe(this, Observer { resource ->
            handleCategoryResponse(this, resource)
        })

        viewModel.userCategoryResponse.observe(this, Observer { resource ->
            handleUserAddedState(this, resource)
        })
    }

    // Opens the sub-category screen for the tapped category; its returned `subcat` list is merged
    // in `onActivityResult`.
    override fun onCategoryClick(category: Category) {
        val bundle = Bundle()
        bundle.putSerializable("category", category)

        val intent = ActivityUtils.createIntent(appActivity!!, SubCategoryListActivity::class.java, "bundle", bundle)
        ActivityUtils.startForResult(
            Constants.REQUEST_CODE_SUB_CATEGORY,
            "Constants.REQUEST_CODE_SUB_CATEGORY",
            appActivity!!,
            intent
        )
    }

    override fun onSubCategorySelected(item: SubCategory) {

        // Exactly one of the two indexes is -1 after this. handleUserAddedState reads them to tell
        // whether the pending toggle came from the featured list or the selected list. indexOf
        // returns -1 if the item is not in featuredList, and then the result changes nothing.
        this.clickItemIndexSelected = -1
        this.clickItemIndexFeatured = featuredList.indexOf(item)

        // Adding goes straight to the server, while removing first asks for confirmation.
        // `userAddedFlag` is set before the dialog, so Cancel leaves the fields set but sends
        // nothing.
        val action: String
        if (item.user_added == 0) {
            action = "add"
            userAddedFlag = 1
        } else {
            action = "remove"
            userAddedFlag = 0
        }

        if (action == "add") {
            if (NetworkUtils.isNetworkAvailable(appActivity)) {
                // The id is sent as a string with the action word `add` or `remove`; the response
                // arrives via `userCategoryResponse`.
                viewModel.updateUserCategory(item.id.toString(), action)
            } else {
                Toasty.error(appActivity!!, getString(R.string.error_network_connection), 1, true).show()
            }
        } else {
            val title = getString(R.string.remove_exam)
            val message = getString(R.string.are_yu_sure_remv_exam) + " " + item.name + "?"
            val positiveBtnText = getString(R.string.yes)
            val negativeBtnText = getString(R.string.cancel)

            // The callback captures `item` and `action`, and checks the network again at confirm
            // time because the dialog may stay open a while.
            AlertMessageDialog.showMessage(this, title, message, positiveBtnText, negativeBtnText,
                object : AlertMessageDialog.Callback {
                    override fun onConfirm() {
                        if (NetworkUtils.isNetworkAvailable(appActivity)) {
                            viewModel.updateUserCategory(item.id.toString(), action)
                        } else {
                            Toasty.error(
                                appActivity!!,
                                getString(R.string.error_network_connection),
                                1,
                                true
                            ).show()
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

    // Called from the selected-list adapter; it mirrors `onSubCategorySelected`, but records the
    // row's position in `selectedList` and clears the featured index.
    override fun onSubCategoryClick(item: SubCategory) {
        this.clickItemIndexFeatured = -1
        this.clickItemIndexSelected = selectedList.indexOf(item)

        val action: String
        if (item.user_added == 0) {
            action = "add"
            userAddedFlag = 1
        } else {
            action = "remove"
            userAddedFlag = 0
        }

        if (action == "add") {
            if (NetworkUtils.isNetworkAvailable(appActivity)) {
                viewModel.updateUserCategory(item.id.toString(), action)
            } else {
                Toasty.error(appActivity!!, getString(R.string.error_network_connection), 1, true).show()
            }
        } else {
            val title = getString(R.string.remove_exam)
            val message = getString(R.string.are_yu_sure_remv_exam) + " " + item.name + "?"
            val positiveBtnText = getString(R.string.yes)
            val negativeBtnText = getString(R.string.cancel)

            AlertMessageDialog.showMessage(this, title, message, positiveBtnText, negativeBtnText,
                object : AlertMessageDialog.Callback {
                    override fun onConfirm() {
                        if (NetworkUtils.isNetworkAvailable(appActivity)) {
                            viewModel.updateUserCategory(item.id.toString(), action)
                        } else {
                            Toasty.error(
                                appActivity!!,
                                getString(R.string.error_network_connection),
                                1,
                                true
                            ).show()
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

    // Merges the `user_added` states returned by `SubCategoryListActivity` into `featuredList` and
    // `selectedList`, then updates the selected-section visibility.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_SUB_CATEGORY) {
                val tempFeaturedList =
                    data!!.getSerializableExtra("subcat") as ArrayList<SubCategory>
                // Copies each returned flag onto the featured item with the same id; `break` stops
                // at the first match, and ids absent from `featuredList` are skipped.
                tempFeaturedList.forEach { m ->
                    for (featured in featuredList) {
                        if (m.id == featured.id) {
                            featured.user_added = m.user_added
                            break
                        }
                    }
                }

                featuredAdapter.notifyDataSetChanged()

                // Removals and additions are collected first and applied after the loops, so
                // `selectedList` is not changed while it is being iterated. For example, returned
                // [A flag 1, B flag 0] with selected [B] removes B and appends A, giving [A].
                val pastToRemove = ArrayList<SubCategory>()
                val futureToAdd = ArrayList<Int>()
                for (subCategory in tempFeaturedList) {
                    if (subCategory.user_added == 1) {
                        var exist = false
                        for (s in selectedList) {
                            if (subCategory.id == s.id) {
                                exist = true
                                break
                            }
                        }
                        if (!exist) {
                            futureToAdd.add(tempFeaturedList.indexOf(subCategory))
                        }
                    } else {
                        for (s in selectedList) {
                            if (subCategory.id == s.id) {
                                pastToRemove.add(s)
                                break
                            }
                        }
                    }
                }

                for (subCategory in pastToRemove) {
                    selectedList.remove(subCategory)
                }

                for (position in futureToAdd) {
                    selectedList.add(tempFeaturedList[position])
                }

                selectedAdapter.notifyDataSetChanged()

                // Hides the "selected" header and list when nothing remains chosen, the same rule
                // `handleUserAddedState` applies.
                if (selectedList.isEmpty()) {
                    tvSelectedExams.visibility = View.GONE
                    rvSelectedCategory.visibility = View.GONE
                } else {
                    tvSelectedExams.visibility = View.VISIBLE
                    rvSelectedCategory.visibility = View.VISIBLE
                }
            }
        }
    }

    // The result is always `RESULT_OK`; `isRequireReload` is true when the id string differs from
    // the snapshot. That includes an empty snapshot when no load succeeded and the adapter reports
    // a non-empty string.
    override fun onBackPressed() {
        val selectedIds = selectedAdapter.getSelectedIds()
        val resultIntent = Intent()
        resultIntent.putExtra("isRequireReload", initialSelection != selectedIds)
        setResult(Activity.RESULT_OK, resultIntent)
        super.onBackPressed()
    }

    // The screen reacts to this request only through `categoryListResponse`, which is handled in
    // `handleCategoryResponse`; the subscription itself is not stored.
    private fun loadCategories() {
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            skeletonLayout.visibility = View.VISIBLE
            rl_info.visibility = View.GONE
            App.getApiService()!!.getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(CategoryListLoadingObserver(viewModel))
                .subscribe(CategoryListSuccessObserver(viewModel), CategoryListErrorObserver(viewModel))
        } else {
            // When offline, no request is made and the info panel with its retry button is shown
            // instead of the skeleton.
            skeletonLayout.visibility = View.GONE
            rl_info.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * LOADING animates the skeleton over the placeholders. SUCCESS shows the real rows and
         * then branches on the server status code. ERROR swaps the skeleton for the info panel.
         */
        private fun handleCategoryResponse(activity: CategoryListActivity, it: Resource<*>) {
            when (it.status) {
                Status.LOADING -> {
                    activity.skeletonLayout.visibility = View.VISIBLE
                    activity.rl_info.visibility = View.GONE
                    activity.skeletonLayout.showSkeleton()
                }
                Status.SUCCESS -> {
                    activity.skeletonLayout.visibility = View.VISIBLE
                    activity.rl_info.visibility = View.GONE
                    activity.skeletonLayout.showOriginal()

                    val cat = it.data as CategoryListResponse
                    // Code 501 shows the server message and restarts at `LandingActivity`;
                    // `CLEAR_TASK` with `NEW_TASK` drops this screen and everything below it.
                    if (cat.status == Constants.code501) {
                        ActivityUtils.showToast(activity.appActivity!!, cat.message, 1, true)
                        ActivityUtils.startActivityWithFlags(
                            activity.appActivity!!,
                            LandingActivity::class.java,
                            (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else if (cat.status == Constants.code200) {
                        // The featured and all-category lists are cleared to drop the skeleton
                        // placeholders, and selectedList so a replayed result is not added twice.
                        activity.featuredList.clear()
                        activity.allCategoryList.clear()
                        activity.selectedList.clear()
                        activity.featuredList.addAll(cat.data.sub_category)
                        activity.allCategoryList.addAll(cat.data.category)
                        activity.selectedList.addAll(cat.data.user_category)
                        activity.featuredAdapter.notifyDataSetChanged()
                        activity.allCategoryAdapter.notifyDataSetChanged()
                        activity.selectedAdapter.notifyDataSetChanged()

                        // Stays true only when all three lists came back empty; then the info
                        // panel shows "no result" with the retry button hidden.
                        var emptyresult = true
                        if (activity.featuredList.isEmpty()) {
                            activity.tvFeatureTxt.visibility = View.GONE
                            activity.rvFeaturedCategory.visibility = View.GONE
                        } else emptyresult = false

                        if (activity.selectedList.isEmpty()) {
                            activity.tvSelectedExams.visibility = View.GONE
                            activity.rvSelectedCategory.visibility = View.GONE
                        } else emptyresult = false

                        if (activity.allCategoryList.isEmpty()) {
                            activity.tvAllCat.visibility = View.GONE
                            activity.rvAllCategory.visibility = View.GONE
                        } else emptyresult = false

                        if (emptyresult) {
                            activity.skeletonLayout.visibility = View.GONE
                            activity.rl_info.visibility = View.VISIBLE
                            activity.btInfo.visibility = View.GONE
                            activity.tvInfoText.text =
                                activity.getString(R.string.no_result_found)
                        }

                        // Taken after `selectedList` is refilled, so the baseline matches what the
                        // server reported as chosen.
                        activity.initialSelection = activity.selectedAdapter.getSelectedIds()
                    } else {
                        // Any other status code clears only the featured and all-category lists;
                        // `selectedList` and its snapshot keep their earlier contents.
                        activity.featuredList.clear()
                        activity.allCategoryList.clear()
                        activity.featuredAdapter.notifyDataSetChanged()
                        activity.allCategoryAdapter.notifyDataSetChanged()
                        Toasty.error(activity.appActivity!!, cat.message, 1, true).show()
                    }
                }
                Status.ERROR -> {
                    activity.skeletonLayout.visibility = View.GONE
                    activity.rl_info.visibility = View.VISIBLE
                    // The retry button is not hidden here, so the user can call `loadCategories`
                    // again from the panel.
                    activity.tvInfoText.text = it.message
                    Toasty.error(activity.appActivity!!, it.message!!, 1, true).show()
                }
            }
        }

        /**
         * Shows a full-screen loading dialog while a toggle request runs, and on success applies
         * the toggle to the lists using the fields set by the click handlers.
         */
        private fun handleUserAddedState(activity: CategoryListActivity, resource: Resource<*>) {
            when (resource.status) {
                Status.LOADING -> {
                    val hostActivity = activity.appActivity!!
                    // A dialog cannot be shown for a destroyed activity, so LOADING is skipped
                    // then. The dialog lives in `LoadingDialogHolder` and is reused until a result
                    // clears it.
                    if (!hostActivity.isDestroyed) {
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = Dialog(hostActivity)
                        }
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                        ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!)
                        LoadingDialogHolder.dialog!!.setCancelable(false)
                        LoadingDialogHolder.dialog!!.show()
                    }
                }
                Status.SUCCESS -> {
                    // Dismissing and setting the holder to null makes the next LOADING build a
                    // fresh dialog bound to the current activity.
                    val loadingDialog = LoadingDialogHolder.dialog
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }

                    val response = resource.data as GenericResponse
                    if (response.status == Constants.code501) {
                        ActivityUtils.showToast(activity.appActivity!!, response.message, 1, true)
                        ActivityUtils.startActivityWithFlags(
                            activity.appActivity!!,
                            LandingActivity::class.java,
                            (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else if (response.status == Constants.code200) {
                        // Both indexes are -1 only when no row of this screen was tapped (a result
                        // replayed after the screen turned), and then nothing changes.
                        if (activity.clickItemIndexFeatured == -1 && activity.clickItemIndexSelected == -1) return
                        // A featured index of -1 means the toggle came from the selected list.
                        if (activity.clickItemIndexFeatured == -1) {
                            if (activity.clickItemIndexSelected != -1) {
                                // The selected-list branch always removes the tapped item, then
                                // sets the matching featured row (found by id) to `userAddedFlag`.
                                // A remove there sets it to 0.
                                val tempItem = activity.selectedList[activity.clickItemIndexSelected]
                                activity.selectedList.remove(tempItem)
                                activity.selectedAdapter.notifyDataSetChanged()
                                val index = activity.featuredList.indexOfFirst { it.id == tempItem.id }
                                if (index != -1) {
                                    val temp = activity.featuredList[index]
                                    temp.user_added = activity.userAddedFlag
                                    activity.featuredList[index] = temp
                                    activity.featuredAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            // Featured branch: the row at the recorded position gets the new flag,
                            // then is appended to `selectedList` on add, or removed from it by id
                            // on remove. For example, adding id 7 at index 2 sets `user_added` 1
                            // and appends id 7.
                            val tempItem = activity.featuredList[activity.clickItemIndexFeatured]
                            tempItem.user_added = activity.userAddedFlag

                            activity.featuredList[activity.clickItemIndexFeatured] = tempItem
                            activity.featuredAdapter.notifyDataSetChanged()

                            if (activity.userAddedFlag != 1) {
                                val index = activity.selectedList.indexOfFirst { it.id == tempItem.id }
                                if (index != -1) {
                                    activity.selectedList.removeAt(index)
                                    activity.selectedAdapter.notifyDataSetChanged()
                                }
                            } else {
                                activity.selectedList.add(tempItem)
                                activity.selectedAdapter.notifyDataSetChanged()
                            }
                        }

                        // Recomputed after either branch, since a removal can empty the selected
                        // section and an add can fill it.
                        val visibility = if (activity.selectedList.isEmpty()) View.GONE else View.VISIBLE
                        activity.tvSelectedExams.visibility = visibility
                        activity.rvSelectedCategory.visibility = visibility

                        Toasty.success(activity.appActivity!!, response.message, 1, true).show()
                    } else {
                        // Other status codes leave the lists as they were and only show the server
                        // message.
                        Toasty.error(activity.appActivity!!, response.message, 1, true).show()
                    }
                }
                Status.ERROR -> {
                    // The dialog is cleared here as on success, so a failed request does not leave
                    // the screen blocked; the lists stay unchanged.
                    val loadingDialog = LoadingDialogHolder.dialog
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    Toasty.error(activity.appActivity!!, resource.message!!, 1, true).show()
                }
            }
        }
    }
}
