/*
 * Shows the signed-in user's library of packages as a list, with skeleton placeholders while
 * loading and an info panel for errors or an empty library. loadPackages starts a request whose
 * loading, success and error observers feed the view model's packageList, and the observer
 * registered in setupClickListeners redraws from it. That observer also ends the session on a
 * code501 status and reports the package count to HomeActivity. Deleting runs from a popup menu
 * through a confirmation dialog whose callback receives this fragment, the index and the package,
 * and the enrollmentResult observer then removes the entry at selectedPosition. Both observers,
 * the placeholders and the adapter share the one packages list, whose contents are replaced in
 * place.
 */
package app.packages.alert

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PackageListNewAdapter
import app.binding.ViewIds
import app.databinding.RecyclerSkeletonBaseBinding
import app.ui.dialog.LoadingDialogHolder
import app.network.Resource
import app.network.Resource.Status as StatusType
import app.session.Constants
import app.session.UserPrefs
import app.ui.base.BaseFragment
import app.util.NetworkUtils
import app.viewmodel.PackageListErrorObserver
import app.viewmodel.PackageListLoadingObserver
import app.viewmodel.PackageListSuccessObserver
import app.viewmodel.PackageViewModel
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.fenrero.App
import com.fenrero.pojo.GenericResponse
import com.fenrero.pojo.PackageHandler
import com.fenrero.pojo.PackageListResponse
import com.fenrero.ui.activity.home.HomeActivity
import com.fenrero.ui.activity.landing.LandingActivity
import com.fenrero.ui.activity.package_details.PackageDetailsActivity
import com.fenrero.ui.dialogs.AlertMessageDialog
import com.testpaperlive.R
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class LibraryFragment: BaseFragment(), PackageListNewAdapter.PackageListNewListener {

    /**
     * Set in createBinding and only read after that, which is why later uses assert it non-null.
     */
    private var binding: RecyclerSkeletonBaseBinding? = null
    /**
     * Handed to the adapter in setupViews; this class only changes its contents in place and calls
     * notifyDataSetChanged after the changes that should be drawn.
     */
    private val packages = ArrayList<PackageHandler>()
    private lateinit var packageAdapter: PackageListNewAdapter
    lateinit var viewModel: PackageViewModel
    /**
     * Starts at -1 and is never assigned in this class, so it must hold a valid index into
     * packages before a successful enrollmentResult arrives, because that branch calls removeAt
     * with it.
     */
    @JvmField var selectedPosition = -1

    override fun initActivity() {
        activity = getActivity()
    }

    override fun setupViewModel() {

    }

    /**
     * Besides inflating the layout, this obtains the fragment-scoped viewModel, which
     * setupClickListeners and loadPackages both use.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_library, container, false)
        binding!!.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
        return binding!!
    }

    override fun setupClickListeners() {
        // Retry: the list is refilled with placeholders and redrawn before reloading, so the
        // skeleton has rows to cover while the request runs.
        requireView().findViewById<AppCompatButton>(ViewIds.btInfo).setOnClickListener {
            showPlaceholders()
            packageAdapter.notifyDataSetChanged()
            loadPackages()
        }

        // LOADING shows the skeleton shimmer, ERROR swaps it for the info panel with the message
        // plus a toast, and SUCCESS branches on the status code inside the response body.
        viewModel.packageList.observe(this, Observer {
            val resource = it as Resource
            when (resource.status) {
                StatusType.LOADING -> {
                    requireView().findViewById<SkeletonLayout>(ViewIds.skeletonLayout).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.GONE
                    requireView().findViewById<SkeletonLayout>(ViewIds.skeletonLayout).showSkeleton()
                }
                StatusType.ERROR -> {
                    requireView().findViewById<SkeletonLayout>(ViewIds.skeletonLayout).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvInfoText).text = resource.message
                    Toasty.error(activity!!, resource.message!!, Toast.LENGTH_LONG, true).show()
                }
                StatusType.SUCCESS -> {

                    // The skeleton is shown and switched to real content before the status check,
                    // so the code501 and empty-library branches below override this state.
                    requireView().findViewById<SkeletonLayout>(ViewIds.skeletonLayout).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.GONE
                    requireView().findViewById<SkeletonLayout>(ViewIds.skeletonLayout).showOriginal()

                    val packageList = resource.data as PackageListResponse
                    // A code501 response clears the stored session and opens LandingActivity
                    // without touching the list.
                    if (packageList.status == Constants.code501) {
                        Toasty.error(activity!!, packageList.message!!, Toast.LENGTH_LONG, true).show()
                        UserPrefs.getInstance().clearSession()
                        LandingActivity.start(activity!!, null, true)
                    } else if (packageList.status == Constants.code200) {
                        packages.clear()
                        packages.addAll(packageList.data)
                        packageAdapter.notifyDataSetChanged()

                        // With no packages the retry button is hidden and the empty-library text
                        // is shown instead of the skeleton.
                        if (packages.isEmpty()) {
                            requireView().findViewById<SkeletonLayout>(ViewIds.skeletonLayout).visibility = View.GONE
                            requireView().findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.VISIBLE
                            requireView().findViewById<Button>(ViewIds.btInfo).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(ViewIds.tvInfoText).text = getString(R.string.no_item_in_library)
                        }

                        // Inform parent
                        val homeActivity = activity as HomeActivity
                        // The count is saved to UserPrefs before HomeActivity is asked to update
                        // its library count.
                        UserPrefs.getInstance().saveLibraryCount(packages.size)
                        homeActivity.updateLibraryCount()
                    } else {
                        // Any other status empties the list and toasts the server message; the
                        // info panel stays hidden in this case.
                        packages.clear()
                        packageAdapter.notifyDataSetChanged()
                        Toasty.error(activity!!, packageList.message!!, Toast.LENGTH_LONG, true).show()
                    }
                }
            }
        })

        // Drives deletion: a full-screen loading dialog shared through LoadingDialogHolder covers
        // the request, and a code200 result removes the selected package locally.
        viewModel.enrollmentResult.observe(this, Observer {
            val resource = it as Resource
            when (resource.status) {
                StatusType.LOADING -> {
                    // No dialog is shown once the activity is destroyed; an existing held dialog
                    // is reused, but its content, transparent background and non-cancelable flag
                    // are applied again on each LOADING.
                    if (!activity!!.isDestroyed) {
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = Dialog(activity!!)
                        }
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                        LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                        LoadingDialogHolder.dialog!!.setCancelable(false)
                        LoadingDialogHolder.dialog!!.show()
                    }
                }
                StatusType.ERROR -> {
                    // Both ERROR and SUCCESS dismiss and drop the held dialog, so the next LOADING
                    // builds a new one on the current activity.
                    LoadingDialogHolder.dialog?.dismiss()
                    LoadingDialogHolder.dialog = null
                    Toasty.error(activity!!, resource.message!!, Toast.LENGTH_LONG, true).show()
                }
                StatusType.SUCCESS -> {
                    LoadingDialogHolder.dialog?.dismiss()
                    LoadingDialogHolder.dialog = null

                    val response = resource.data as GenericResponse
                    if (response.status == Constants.code501) {
                        Toasty.error(activity!!, response.message!!, Toast.LENGTH_LONG, true).show()
                        UserPrefs.getInstance().clearSession()
                        LandingActivity.start(activity!!, null, true)
                    } else if (response.status == Constants.code200) {
                        // This relies on selectedPosition still pointing at the deleted item; a
                        // reload in between could shift positions.
                        packages.removeAt(selectedPosition)
                        // After the local removal the same empty-library and count-update steps as
                        // a fresh load follow, so the badge matches without reloading.
                        packageAdapter.notifyDataSetChanged()

                        if (packages.isEmpty()) {
                            requireView().findViewById<SkeletonLayout>(ViewIds.skeletonLayout).visibility = View.GONE
                            requireView().findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.VISIBLE
                            requireView().findViewById<Button>(ViewIds.btInfo).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(ViewIds.tvInfoText).text = getString(R.string.no_item_in_library)
                        }

                        // Inform parent
                        val homeActivity = activity as HomeActivity
                        UserPrefs.getInstance().saveLibraryCount(packages.size)
                        homeActivity.updateLibraryCount()
                    } else {
                        // On any other status the list is left as it was and only the message is
                        // shown.
                        Toasty.error(activity!!, response.message!!, Toast.LENGTH_LONG, true).show()
                    }
                }
            }
        })
    }

    /**
     * The adapter is built on the shared list in its "library" mode, then ten placeholders fill it
     * before the first load.
     */
    override fun setupViews() {
        packageAdapter = PackageListNewAdapter(packages, this, "library")
        requireView().findViewById<RecyclerView>(ViewIds.rvPackage).adapter = packageAdapter
        showPlaceholders()
        loadPackages()
    }

    private fun loadPackages() {
        // Offline, no request is made: the skeleton is hidden and the info panel shown, while the
        // placeholders stay in the list behind it.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            requireView().findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.GONE
            requireView().findViewById<SkeletonLayout>(ViewIds.skeletonLayout).visibility = View.VISIBLE

            val api = App.getApiService()!!
            // The subscription is stored on viewModel.disposable; work runs on the io scheduler
            // and results come back on the main thread to the three observer objects built around
            // the view model.
            viewModel.disposable = api.getUserLibraryList("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(PackageListLoadingObserver(viewModel))
                .subscribe(PackageListSuccessObserver(viewModel),
                    PackageListErrorObserver(viewModel))
        } else {
            requireView().findViewById<SkeletonLayout>(ViewIds.skeletonLayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearCachedViews() {
    }

    override fun onPackageClick(packageHandler: PackageHandler, view: View) {
        // The index is taken by equality at click time and is -1 if the package is no longer in
        // the list; it is passed on to the delete callback.
        val index = packages.indexOf(packageHandler)
        val menu = PopupMenu(requireActivity(), view)
        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menuDelete -> {
                        AlertMessageDialog.showMessage(activity!!,
                            getString(R.string.delete_course),
                            getString(R.string.are_you_sure_to_delete),
                            getString(R.string.delete),
                            getString(R.string.cancel),
                            PackageAlertCallback(this@LibraryFragment, index, packageHandler))
                    }
                }
                // Returning false reports the menu item as not consumed.
                return false
            }
        })
        menu.menuInflater.inflate(R.menu.library_menu, menu.menu)
        menu.show()
    }

    override fun onPackageBuy(packageHandler: PackageHandler) {
        val bundle = Bundle()
        // The details screen receives the package as a Serializable under the "package" key.
        bundle.putSerializable("package", packageHandler)
        PackageDetailsActivity.start(activity!!, bundle)
    }

    // Fills the list with dummy items shown while the skeleton is loading
    private fun showPlaceholders() {
        // Ten rows (0..9 inclusive) with only a name set; this does not notify the adapter, so
        // callers redraw as needed.
        val tempPackages = ArrayList<PackageHandler>()
        for (i in 0 .. 9) {
            val packageHandler = PackageHandler()
            packageHandler.name = "Sub Category"
            tempPackages.add(packageHandler)
        }
        packages.clear()
        packages.addAll(tempPackages)
    }
}
