/*
 * Drives one package through three PackageViewModel requests: details, enrollment and payment
 * verification. Each result stream is observed and routed to a companion handler; all three
 * handlers share endLoading (the dialog and errors) and isSuccess (status codes). packageHandler
 * is the shared state: details replies replace it, Open and Buy read it, and enrollment sets its
 * library flag. Buying runs buyPackage, then CheckoutActivity for a result, then onActivityResult
 * opening Razorpay Checkout, then onPaymentSuccess calling verifyPayment. Finally
 * handlePaymentResponse reloads the details. LiveData gives a new observer its latest value, so a
 * reply to the request started in initListeners still arrives if the observers are attached
 * afterwards.
 */
package com.fenrero.ui.activity.package_details

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.PackageBinding
import app.network.Resource
import app.packages.share.EmptyCourseAction
import app.packages.share.ShareCourseAction
import app.session.Constants
import app.session.ShortLinkFailureListener
import app.session.ShortLinkSuccessListener
import app.session.UserPrefs
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.util.ActivityUtils
import app.util.NetworkUtils
import app.util.ToastUtils
import app.viewmodel.PackageViewModel
import com.bumptech.glide.Glide
import com.fenrero.pojo.GenericResponse
import com.fenrero.pojo.PackageDetailsResponse
import com.fenrero.pojo.PackageHandler
import com.fenrero.ui.activity.checkout.CheckoutActivity
import com.fenrero.ui.activity.landing.LandingActivity
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.testpaperlive.R
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * One package: image, name, provider, prices and description. A free or owned package opens its
 * chapters (added to the library first when it is not there yet); a paid one goes through
 * CheckoutActivity and then the Razorpay payment, which the server verifies before the package
 * shows as owned. The "bundle" extra carries "packageId" (String) or "package" (PackageHandler).
 */
class PackageDetailsActivity : BaseActivity(), PaymentResultWithDataListener {

    /**
     * Set in initData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PackageBinding
    lateinit var packageViewModel: PackageViewModel
    /** Read by ShareCourseAction for the course name. */
    @JvmField
    var packageHandler: PackageHandler? = null
    private var packageId = ""

    /**
     * The network checks in loadDetails and openPackage use appActivity, so it must be set before
     * they run.
     */
    override fun initViews() {
        appActivity = this
    }

    override fun initData() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_package_details)
        packageViewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    override fun initListeners() {
        val bundle = intent.getBundleExtra("bundle")
        // A missing bundle gives null; a "package" value of another type throws
        // ClassCastException.
        packageHandler = bundle?.getSerializable("package") as PackageHandler?
        packageId = bundle?.getString("packageId") ?: packageHandler?.id.toString()
        // A handler passed in is shown at once, before the server reply replaces it.
        packageHandler?.let { showPackage(it) }
        // The details are always asked for, so the owned and library flags are the server's.
        loadDetails()
    }

    override fun initObservers() {
        // The click listeners are registered here, together with the observers.
        findViewById<ImageView>(R.id.ibBack).setOnClickListener { finish() }
        findViewById<AppCompatTextView>(R.id.tvShare).setOnClickListener { sharePackage() }
        binding.btOpen.setOnClickListener { openPackage() }
        binding.btBuyNow.setOnClickListener { buyPackage() }

        // Observer callbacks run on the main thread and stop when the activity is destroyed.
        packageViewModel.packageDetails.observe(this, Observer { handleDetailsResponse(this, it) })
        packageViewModel.enrollmentResult.observe(this, Observer { handleEnrollmentResponse(this, it) })
        packageViewModel.paymentVerification.observe(this, Observer { handlePaymentResponse(this, it) })
    }

    private fun loadDetails() {
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            packageViewModel.getPackageDetails(packageId)
        } else {
            showError(getString(R.string.error_network_connection))
        }
    }

    fun showPackage(handler: PackageHandler) {
        packageHandler = handler
        binding.setPackageHandler(handler)
        binding.executePendingBindings()
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = handler.name
        Glide.with(this).load(handler.fetchCategoryImage()).placeholder(R.drawable.thum).error(R.drawable.thum).into(binding.ivPackageImage)
        // The HTML goes in as Base64 and is declared as "base64" below, so characters such as # or
        // % in the description are not read as URL syntax by loadData. toByteArray encodes as
        // UTF-8, which matches the declared charset.
        val html = Base64.encodeToString(handler.description.toByteArray(), Base64.NO_PADDING)
        binding.wvMoreDescription.loadData(html, "text/html; charset=utf-8", "base64")
        // Every package opens (its chapter list opens only free chapters until it is owned); a paid
        // package that isn't bought also shows Buy Now.
        val owned = handler.type == getString(R.string.free) || handler.user_package == 1
        binding.btOpen.visibility = View.VISIBLE
        binding.btBuyNow.visibility = if (owned) View.GONE else View.VISIBLE
    }

    private fun openPackage() {
        // Until either the extras or a details reply supply a handler, the tap does nothing.
        val handler = packageHandler ?: return
        // A package already in the library opens directly. Otherwise it is enrolled first, and
        // handleEnrollmentResponse then opens the chapters.
        if (handler.library_package == 1) {
            openChapters()
        } else if (NetworkUtils.isNetworkAvailable(appActivity)) {
            packageViewModel.enrollInPackage(handler.id.toString(), UserPrefs.getInstance().userDetails.user_id)
        } else {
            showError(getString(R.string.error_network_connection))
        }
    }

    fun openChapters() {
        val bundle = Bundle()
        // The next screen reads the key "packageHandler", not the "package" key this screen reads.
        bundle.putSerializable("packageHandler", packageHandler)
        PackageChapterListActivity.start(this, bundle)
    }

    private fun buyPackage() {
        val handler = packageHandler ?: return
        val bundle = Bundle()
        // For example, a discount_price of "" with a price of "499" sends 499.0. Text that is not
        // a number throws NumberFormatException when the float is built.
        bundle.putInt("package_id", handler.id)
        // The price the server charges: the discounted one, or the full one when there is none.
        bundle.putFloat("discounted_price", handler.discount_price.ifEmpty { handler.price }.toFloat())
        val intent = ActivityUtils.createIntent(this, CheckoutActivity::class.java, "bundle", bundle)
        // The result comes back to onActivityResult, which acts only on this request code.
        ActivityUtils.startForResult(REQUEST_CODE_CHECKOUT, "REQUEST_CODE_CHECKOUT", this, intent)
    }

    private fun sharePackage() {
        // Building the short link runs asynchronously. On success ShareCourseAction reads this
        // activity's packageHandler for the course name; on failure EmptyCourseAction runs.
        val handler = packageHandler ?: return
        // The link carries the package id as "id", which the splash screen hands to HomeActivity.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(SHARE_LINK + handler.id))
            .setDomainUriPrefix(SHARE_DOMAIN)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            .buildShortDynamicLink()
            .addOnSuccessListener(ShortLinkSuccessListener<ShortDynamicLink>(ShareCourseAction(this)))
            .addOnFailureListener(ShortLinkFailureListener(EmptyCourseAction.instance))
    }

    /**
     * A cancelled checkout, another request code or a missing result Intent leaves the screen
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checkout has created the server order; the payment for it is taken here.
        if (requestCode == REQUEST_CODE_CHECKOUT && resultCode == Activity.RESULT_OK && data != null) {
            val options = JSONObject()
            options.put("name", getString(R.string.app_name))
            options.put("description", packageHandler?.name)
            options.put("order_id", data.getStringExtra("razorpayOrderId"))
            options.put("currency", "INR")
            // Razorpay takes amounts in paise. "499.5" becomes 49950, and a missing amount becomes
            // 0. roundToInt turns a float product such as 1998.9999 into 1999 instead of cutting
            // it to 1998.
            options.put("amount", ((data.getStringExtra("amount") ?: "0").toFloat() * 100).roundToInt())
            val checkout = Checkout()
            // With no stored key id, an empty string is passed.
            checkout.setKeyID(UserPrefs.prefs.getString("razorpay_id", ""))
            // The payment outcome returns through the PaymentResultWithDataListener callbacks
            // below, not through onActivityResult.
            checkout.open(this, options)
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String, paymentData: PaymentData) {
        // The order id, payment id and signature go to the server. Its answer arrives on
        // paymentVerification and is handled by handlePaymentResponse.
        packageViewModel.verifyPayment(paymentData.orderId, razorpayPaymentId, paymentData.signature)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // The package stays locked.
        showError(response ?: getString(R.string.something_went_wrong))
    }

    fun showError(message: String) {
        ToastUtils.makeToast(this, message, Toast.LENGTH_LONG, true).show()
    }

    companion object {
        /**
         * Used only to match the checkout result in onActivityResult.
         */
        private const val REQUEST_CODE_CHECKOUT = 108
        private const val SHARE_DOMAIN = "https://exam-app.example/link"
        private const val SHARE_LINK = "https://exam-app.example/package?id="

        /**
         * The bundle goes under "bundle", the key initListeners reads. A null bundle leads to
         * packageId "null", as traced in initListeners.
         */
        @JvmStatic
        fun start(activity: Activity, bundle: Bundle?) {
            val intent = Intent(activity, PackageDetailsActivity::class.java)
            intent.putExtra("bundle", bundle)
            activity.startActivity(intent)
        }

        /** Shows the shared loading dialog for LOADING, dismisses it otherwise; true once the request ended. */
        private fun endLoading(activity: PackageDetailsActivity, resource: Resource<*>): Boolean {
            if (resource.status == Resource.Status.LOADING) {
                // No dialog is shown once the activity is destroyed.
                if (!activity.isDestroyed) {
                    // The dialog lives in the shared LoadingDialogHolder and is reused if it
                    // already exists. Overlapping requests therefore share one dialog, and the
                    // first one to end dismisses it.
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = Dialog(activity)
                    }
                    LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                    ActivityUtils.setWindowBackground(android.graphics.Color.TRANSPARENT, LoadingDialogHolder.dialog!!.window!!)
                    LoadingDialogHolder.dialog!!.setCancelable(false)
                    LoadingDialogHolder.dialog!!.show()
                }
                return false
            }
            LoadingDialogHolder.dialog?.dismiss()
            // Cleared so that the next LOADING builds a new Dialog for the activity that is
            // current then.
            LoadingDialogHolder.dialog = null
            if (resource.status == Resource.Status.ERROR) {
                activity.showError(resource.message ?: activity.getString(R.string.something_went_wrong))
                return false
            }
            return true
        }

        /** True for 200; a 501 ends the session, any other status shows the server's message. */
        private fun isSuccess(activity: PackageDetailsActivity, status: Int, message: String): Boolean {
            if (status == Constants.code200) {
                return true
            }
            // The flags clear the task, so LandingActivity becomes the only screen left.
            if (status == Constants.code501) {
                ActivityUtils.showToast(activity, message, Toast.LENGTH_LONG, true)
                ActivityUtils.startActivityWithFlags(activity, LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                activity.showError(message)
            }
            return false
        }

        fun handleDetailsResponse(activity: PackageDetailsActivity, resource: Resource<PackageDetailsResponse>) {
            if (endLoading(activity, resource)) {
                // Only a SUCCESS resource gets this far. Its data holds the server's status,
                // message and package.
                val response = resource.data
                if (isSuccess(activity, response.status, response.message)) {
                    activity.showPackage(response.data)
                }
            }
        }

        fun handleEnrollmentResponse(activity: PackageDetailsActivity, resource: Resource<GenericResponse>) {
            if (endLoading(activity, resource)) {
                val response = resource.data
                if (isSuccess(activity, response.status, response.message)) {
                    // The flag is set locally, so the next Open goes straight to the chapters
                    // without enrolling again. packageHandler is non-null here because openPackage
                    // only enrolls when a handler exists.
                    activity.packageHandler!!.library_package = 1
                    activity.openChapters()
                }
            }
        }

        fun handlePaymentResponse(activity: PackageDetailsActivity, resource: Resource<GenericResponse>) {
            if (endLoading(activity, resource)) {
                val response = resource.data
                if (isSuccess(activity, response.status, response.message)) {
                    ToastUtils.makeSuccess(activity, response.message, Toast.LENGTH_LONG, true).show()
                    // Reloaded so the package shows as owned.
                    activity.loadDetails()
                }
            }
        }
    }
}
