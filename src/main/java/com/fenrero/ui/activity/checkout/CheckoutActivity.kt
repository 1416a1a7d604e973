/*
 * Checkout screen that takes a package id and price from the launching intent, lets the user apply
 * a coupon, places an order and returns the payment details to its caller. Button clicks go
 * through ActionClickListener, which starts API calls and hands their handlers packageViewModel.
 * That view model's couponCode and orderData are observed here and routed to handleCouponResponse
 * and handleOrderResponse. Those handlers write back into discountAmount, appliedCoupon and
 * couponApplicable and call updateAmounts, so every shown total and the amount sent with an order
 * come from packagePrice minus discountAmount. One shared loading dialog in LoadingDialogHolder is
 * shown on LOADING and dismissed and cleared on SUCCESS or ERROR.
 */
package com.fenrero.ui.activity.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.network.Resource
import app.session.Constants
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.util.ActivityUtils
import app.util.NetworkUtils
import app.util.ToastUtils
import app.viewmodel.AppDataViewModel
import app.viewmodel.CouponCodeErrorHandler
import app.viewmodel.CouponCodeSubscribeHandler
import app.viewmodel.CouponCodeSuccessHandler
import app.viewmodel.OrderErrorObserver
import app.viewmodel.OrderLoadingObserver
import app.viewmodel.OrderSuccessObserver
import app.viewmodel.PackageViewModel
import com.fenrero.App
import com.fenrero.pojo.CouponCodeData
import com.fenrero.pojo.CouponCodeResponse
import com.fenrero.pojo.OrderResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckoutActivity: BaseActivity() {

    lateinit var viewModel: AppDataViewModel
    lateinit var packageViewModel: PackageViewModel

    /**
     * Defaults to 0 when the bundle has no "package_id"; it is sent as a string to both the coupon
     * check and order creation.
     */
    private var packageId = 0
    /**
     * The bundle's "discounted_price", which is the base for every total and for percentage
     * coupons.
     */
    private var packagePrice = 0.0f

    /**
     * Absolute amount taken off packagePrice; 0 whenever no coupon is applied.
     */
    private var discountAmount = 0.0f
    /**
     * Set only by a successful coupon response; its id and code go with the order, and otherwise 0
     * and "" are sent.
     */
    private var appliedCoupon: CouponCodeData? = null

    /**
     * True while the coupon field holds at least 6 characters, and reset to false when a coupon is
     * rejected; the apply button does nothing while it is false.
     */
    private var couponApplicable = false

    override fun initViews() {
        appActivity = this@CheckoutActivity
    }

    override fun initListeners() {

        // Both view models are scoped to this activity, so ActionClickListener and the observers
        // below share the same packageViewModel instance.
        viewModel = ViewModelProvider(this@CheckoutActivity).get(AppDataViewModel::class.java)
        packageViewModel = ViewModelProvider(this@CheckoutActivity).get(PackageViewModel::class.java)

        // The bundle is required and throws if absent; missing keys fall back to 0 and 0.0f.
        val b : Bundle = intent.getBundleExtra("bundle")!!
        packageId = b.getInt("package_id", 0)
        packagePrice = b.getFloat("discounted_price", 0.0f)

        findViewById<AppCompatTextView>(ViewIds.tvToolbarTitle).setText(getString(R.string.checkout))

        // States are loaded only when a network is available; offline, only a toast appears.
        if (!NetworkUtils.isNetworkAvailable(appActivity)) {
            ToastUtils.makeToast(appActivity!!, getString(R.string.error_network_connection), android.widget.Toast.LENGTH_LONG, true).show()
        } else {
            val inputMethodManager = appActivity!!.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            val view = appActivity!!.currentFocus
            // When nothing has focus, a new View stands in so the keyboard-hiding call still has a
            // view to take a token from.
            inputMethodManager.hideSoftInputFromWindow((view ?: View(appActivity!!)).windowToken, 0)
            viewModel.loadStates()
        }

        // The Float is printed as is, so a price of 499 shows as "499.0" followed by the currency
        // string.
        findViewById<AppCompatTextView>(ViewIds.tvPackageAmountValue).setText("" + packagePrice + getString(R.string.rs))

        // With no coupon yet, this shows a discount of "- 0.0" and a total equal to packagePrice.
        updateAmounts()

        // App.showCouponCode picks the layout: the coupon entry plus amount breakdown, or only the
        // plain total row.
        if(App.showCouponCode) {
            findViewById<LinearLayout>(ViewIds.ll_coupon_container).visibility = View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.rl_amount_container).visibility = View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.rl_total_container).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ViewIds.ll_coupon_container).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.rl_amount_container).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.rl_total_container).visibility = View.VISIBLE
        }

    }

    override fun initData() {
        setContentView(R.layout.activity_checkout)
    }

    override fun initObservers() {

        // AllCaps uppercases whatever is typed, so the code sent to checkCoupon is always
        // uppercase.
        findViewById<AppCompatEditText>(ViewIds.etCouponCode).filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        findViewById<AppCompatEditText>(ViewIds.etCouponCode).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Six characters is the threshold. For example, "SAVE10" enables the apply button
                // and "SAVE1" greys it out again. The background only signals the state; the click
                // handler checks couponApplicable.
                if(s.toString().length >= 6) {
                    couponApplicable = true;
                    findViewById<AppCompatButton>(ViewIds.btApplyCoupon).setBackgroundResource(R.drawable.bt_login_bg)
                } else {
                    couponApplicable = false;
                    findViewById<AppCompatButton>(ViewIds.btApplyCoupon).setBackgroundResource(R.drawable.bt_bg_grey_rounded)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Each button gets its own listener whose flag selects the action and whose host gives
        // access to this activity's private state.
        findViewById<AppCompatButton>(ViewIds.btApplyCoupon).setOnClickListener(ActionClickListener(0, this));
        findViewById<AppCompatButton>(ViewIds.btBuyNowRazorpay).setOnClickListener(ActionClickListener(1, this));
        findViewById<ImageView>(ViewIds.ibBack).setOnClickListener(ActionClickListener(2, this));

        // Observers are tied to this activity's lifecycle, so responses are delivered only while
        // it is started.
        packageViewModel.orderData.observe(this@CheckoutActivity, androidx.lifecycle.Observer {
            handleOrderResponse(this, it)
        })

        packageViewModel.couponCode.observe(this@CheckoutActivity, androidx.lifecycle.Observer {
            handleCouponResponse(this, it)
        })

    }

    /**
     * Recomputes balance = packagePrice - discountAmount; for example, 500.0 - 50.0 gives "450.0".
     * Both total views are written because only one is visible, depending on showCouponCode. The
     * balance is not clamped, so a discount larger than the price gives a negative total that the
     * order click refuses.
     */
    private fun updateAmounts() {

        findViewById<AppCompatTextView>(ViewIds.tvCouponAmountValue).setText("- " + discountAmount + getString(R.string.rs))

        val balance = packagePrice - discountAmount

        findViewById<AppCompatTextView>(ViewIds.tvTotalAmountValue).setText("" + balance + getString(R.string.rs))
        findViewById<AppCompatTextView>(ViewIds.tvTotalAmountValue2).setText("" + balance + getString(R.string.rs))

    }

    /**
     * The handlers take the activity explicitly and reach its private fields through it.
     */
    companion object {

        fun handleCouponResponse(context: CheckoutActivity, it: Resource<*>) {

            when (it.status) {

                Resource.Status.LOADING -> {
                    if (!context.isDestroyed) {
                        // The dialog is created once and reused, because SUCCESS and ERROR null
                        // the holder so the next LOADING builds a fresh one.
                        if(LoadingDialogHolder.dialog == null)
                            LoadingDialogHolder.dialog = Dialog(context)
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading);
                        ActivityUtils.setWindowBackground(android.graphics.Color.TRANSPARENT, LoadingDialogHolder.dialog!!.window!!)
                        LoadingDialogHolder.dialog!!.setCancelable(false);
                        LoadingDialogHolder.dialog!!.show()
                    }
                }

                Resource.Status.SUCCESS -> {

                    if(LoadingDialogHolder.dialog != null){
                        LoadingDialogHolder.dialog!!.dismiss()
                        LoadingDialogHolder.dialog = null
                    }

                    val couponCodeResponse = it.data as CouponCodeResponse

                    // A code501 status shows the server message and restarts LandingActivity in a
                    // cleared task; the return skips all coupon handling.
                    if(couponCodeResponse.response.status == Constants.code501) {
                        ActivityUtils.showToast(context.appActivity!!, couponCodeResponse.response.message, android.widget.Toast.LENGTH_LONG, true)
                        ActivityUtils.startActivityWithFlags(context.appActivity!!, LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        return
                    }

                    if (couponCodeResponse.response.status == Constants.code200) {

                        val couponCodeData = couponCodeResponse.response.data as CouponCodeData

                        // A new successful coupon replaces any earlier one; discounts never stack.
                        context.appliedCoupon = couponCodeData

                        // A "fixed" coupon's discount is an absolute amount. Any other type is a
                        // percentage of packagePrice: a price of 500 with a discount of 10 gives
                        // 50.
                        if(couponCodeData.discount_type == "fixed") {
                            context.discountAmount = couponCodeData.discount.toFloat()
                        } else {
                            val discountAmount = couponCodeData.discount.toFloat()
                            context.discountAmount = context.packagePrice * discountAmount / 100
                        }

                        context.updateAmounts()

                    } else {

                        // A rejected coupon resets all coupon state and totals. Clearing the field
                        // also fires onTextChanged, which keeps couponApplicable false.
                        context.appliedCoupon = null
                        context.couponApplicable = false
                        context.findViewById<AppCompatButton>(ViewIds.btApplyCoupon).setBackgroundResource(R.drawable.bt_bg_grey_rounded)
                        context.findViewById<AppCompatEditText>(ViewIds.etCouponCode).setText("")
                        context.discountAmount = 0.0f
                        context.updateAmounts()

                        ToastUtils.makeToast(context.appActivity!!, couponCodeResponse.response.message, android.widget.Toast.LENGTH_LONG, true).show()
                    }

                }

                // On a failed request, the coupon state is reset as for a rejected coupon before
                // the dialog is dismissed; it.message must be non-null here.
                Resource.Status.ERROR -> {

                    context.appliedCoupon = null
                    context.couponApplicable = false
                    context.findViewById<AppCompatButton>(ViewIds.btApplyCoupon).setBackgroundResource(R.drawable.bt_bg_grey_rounded)
                    context.findViewById<AppCompatEditText>(ViewIds.etCouponCode).setText("")
                    context.discountAmount = 0.0f
                    context.updateAmounts()

                    if(LoadingDialogHolder.dialog != null){
                        LoadingDialogHolder.dialog!!.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    ToastUtils.makeToast(context.appActivity!!, it.message!!, android.widget.Toast.LENGTH_LONG, true).show()
                }

            }

        }

        /**
         * Order responses share the dialog handling of coupon responses, but success ends the
         * screen with a result instead of updating totals.
         */
        fun handleOrderResponse(context: CheckoutActivity, it: Resource<*>) {

            when (it.status) {

                Resource.Status.LOADING -> {
                    val activity: Activity = context.appActivity!!
                    if (!activity.isDestroyed) {
                        if(LoadingDialogHolder.dialog == null)
                            LoadingDialogHolder.dialog = Dialog(activity)
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading);
                        ActivityUtils.setWindowBackground(android.graphics.Color.TRANSPARENT, LoadingDialogHolder.dialog!!.window!!)
                        LoadingDialogHolder.dialog!!.setCancelable(false);
                        LoadingDialogHolder.dialog!!.show()
                    }
                }

                Resource.Status.SUCCESS -> {

                    if(LoadingDialogHolder.dialog != null){
                        LoadingDialogHolder.dialog!!.dismiss()
                        LoadingDialogHolder.dialog = null
                    }

                    val orderResponse = it.data as OrderResponse

                    if(orderResponse.status == Constants.code501) {
                        ActivityUtils.showToast(context.appActivity!!, orderResponse.message, android.widget.Toast.LENGTH_LONG, true)
                        ActivityUtils.startActivityWithFlags(context.appActivity!!, LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        return
                    }

                    // On success, the caller receives RESULT_OK with payment type "razorpay", the
                    // order id, and the balance as a string (for example "450.0"). The screen then
                    // closes.
                    if (orderResponse.status == Constants.code200) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("payment_type", "razorpay")
                        val orderData = orderResponse.data
                        val razorpayOrderId = orderData.razorpay_order_id
                        resultIntent.putExtra("razorpayOrderId", razorpayOrderId)
                        val balance = context.packagePrice - context.discountAmount
                        resultIntent.putExtra("amount", balance.toString())
                        context.setResult(Activity.RESULT_OK, resultIntent)
                        context.finish()
                    } else
                        ToastUtils.makeToast(context.appActivity!!, orderResponse.message, android.widget.Toast.LENGTH_LONG, true).show()

                }

                // A failed order request leaves coupon state and totals unchanged, so the user can
                // retry.
                Resource.Status.ERROR -> {

                    if(LoadingDialogHolder.dialog != null){
                        LoadingDialogHolder.dialog!!.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    ToastUtils.makeToast(context.appActivity!!, it.message!!, android.widget.Toast.LENGTH_LONG, true).show()
                }

            }

        }

    }

    // flag 0 applies the coupon code, 1 places the order, 2 closes the screen
    class ActionClickListener(private val flag: Int, private val host: CheckoutActivity) : View.OnClickListener {

        /**
         * The flag fixed at construction picks the branch; any flag outside 0 to 2 throws.
         */
        override fun onClick(v: View) {

            when (flag) {

                0 -> {
                    // Subscribing on the io scheduler and observing on the main thread keeps the
                    // network call off the UI thread and runs the handlers where views can be
                    // touched. The new Disposable overwrites packageViewModel.disposable.
                    if (host.couponApplicable) {
                        val packageViewModel = host.packageViewModel
                        val packageId = host.packageId.toString()
                        val couponCode = host.findViewById<AppCompatEditText>(ViewIds.etCouponCode).text.toString()
                        packageViewModel.disposable = App.apiService!!.checkCoupon(packageId, couponCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(CouponCodeSubscribeHandler(packageViewModel))
                            .subscribe(CouponCodeSuccessHandler(packageViewModel), CouponCodeErrorHandler(packageViewModel))
                    }
                }

                1 -> {

                    // Orders are placed only for a positive balance; a coupon that brings the
                    // total to zero or below shows the generic error.
                    val balance = host.packagePrice - host.discountAmount
                    if (balance > 0) {

                        if (!NetworkUtils.isNetworkAvailable(host.appActivity)) {
                            ToastUtils.makeToast(host.appActivity!!, host.getString(R.string.error_network_connection), android.widget.Toast.LENGTH_LONG, true).show()
                        } else {
                            // Without an applied coupon, id 0 and an empty code are sent.
                            var couponId = 0
                            var couponCode = ""
                            if(host.appliedCoupon != null) {
                                couponId = host.appliedCoupon!!.id
                                couponCode = host.appliedCoupon!!.coupon_code
                            }
                            val inputMethodManager = host.appActivity!!.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                            val view = host.appActivity!!.currentFocus
                            inputMethodManager.hideSoftInputFromWindow((view ?: View(host.appActivity!!)).windowToken, 0)
                            val packageViewModel = host.packageViewModel
                            // The amount sent is the locally computed balance, the same value
                            // later returned to the caller.
                            packageViewModel.disposable = App.apiService!!.createOrder(host.packageId.toString(), balance.toString(), couponId.toString(), couponCode)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(OrderLoadingObserver(packageViewModel))
                                .subscribe(OrderSuccessObserver(packageViewModel), OrderErrorObserver(packageViewModel))
                        }

                    } else {
                        ToastUtils.makeToast(host.appActivity!!, host.getString(R.string.something_went_wrong), android.widget.Toast.LENGTH_LONG, true).show()
                    }
                }

                // Finishing without setResult gives the caller RESULT_CANCELED.
                2 -> {
                    host.finish()
                }

                else -> throw NullPointerException()

            }

        }

    }

}
