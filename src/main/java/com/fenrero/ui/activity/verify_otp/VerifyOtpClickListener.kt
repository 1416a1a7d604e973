/*
 * Handles clicks on the OTP verification screen. The action chosen at construction picks resend,
 * close or submit. Both network branches read the mobile number from the activity and require it
 * to be non-null. Resend is gated by canResendOtp, hides its button and reports through the
 * generic auth handlers. Submit checks the OtpView text and calls verifyOtp with a purpose taken
 * from verifyFrom, reporting through the user-login handlers. Both requests run on an IO thread
 * and deliver results on the main thread.
 */
package com.fenrero.ui.activity.verify_otp

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.util.NetworkUtils as AppUtils
import app.binding.ViewIds
import app.viewmodel.AuthGenericFailureHandler as ResendOtpErrorConsumer
import app.viewmodel.AuthGenericSubscribeHandler as ResendOtpSubscribeConsumer
import app.viewmodel.AuthGenericResultHandler as ResendOtpSuccessConsumer
import app.viewmodel.UserLoginErrorHandler as VerifyOtpErrorConsumer
import app.viewmodel.UserLoginSubscribeHandler as VerifyOtpSubscribeConsumer
import app.viewmodel.UserLoginSuccessHandler as VerifyOtpSuccessConsumer
import app.session.SnackbarHelper
import com.fenrero.App
import com.fenrero.ui.otp_view.OtpView
import com.testpaperlive.R
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Click handler for the OTP verification screen; [action] selects which button was clicked. */
class VerifyOtpClickListener(private val action: Int,
                             private val owner: Any) : View.OnClickListener {
    /**
     * The clicked view is ignored; only action decides the branch.
     */
    override fun onClick(v: View?) {
        when (action) {
            // A resend goes ahead only while canResendOtp is true. Otherwise the click does
            // nothing.
            0 -> if ((owner as VerifyOtpActivity).canResendOtp) {
                // activity may be null here. The network check receives it as is, and the !! on
                // the next line throws if it was null.
                val activity = owner.activity
                if (AppUtils.isNetworkAvailable(activity)) {
                    val inputManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                    // The resend button is hidden before the request is sent. Nothing in this
                    // method makes it visible again.
                    val resendOtpButton = owner.findCachedViewById(ViewIds.btResendOtp) as AppCompatButton
                    resendOtpButton.visibility = View.GONE
                    val viewModel = owner.viewModel
                    // mobile!! throws if the activity has no number set.
                    val mobile = owner.mobile!!
                    App.apiService!!.resendOtp(mobile)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(ResendOtpSubscribeConsumer(viewModel))
                            .subscribe(ResendOtpSuccessConsumer(viewModel), ResendOtpErrorConsumer(viewModel))
                } else {
                    val message = owner.getString(R.string.error_network_connection)
                    val errorToast = Toasty.error(owner.activity!!, message, Toast.LENGTH_LONG, true)
                    errorToast.show()
                }
            }
            // Closes the screen without any request.
            1 -> (owner as VerifyOtpActivity).finish()
            2 -> {
                // The entered code is trimmed before its length is checked.
                val otpString = ((owner as VerifyOtpActivity).findCachedViewById(ViewIds.otp_view) as OtpView).text.toString().trim()
                // Only a lower bound applies: "12345" shows the OTP error, while "123456" and
                // longer codes are sent.
                if (!TextUtils.isEmpty(otpString) && otpString.length >= 6) {
                    // Connectivity is checked only after the code passes; when offline, an error
                    // toast is shown and nothing is sent.
                    if (AppUtils.isNetworkAvailable(owner.activity)) {
                        val activity = owner.activity!!
                        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow((activity.currentFocus
                                ?: View(activity)).windowToken, 0)

                        //successfully otp entered
                        var purpose = ""
                        // Comparing with == true makes a null verifyFrom count as no match. The
                        // signup check runs first, so a value holding both substrings yields
                        // "register". If neither substring matches, purpose keeps its initial
                        // value.
                        if (owner.verifyFrom?.contains("verify_from_signup") == true) {
                            purpose = "register"
                        } else if (owner.verifyFrom?.contains("verify_from_forgot_password") == true) {
                            purpose = "forgot"
                        }

                        val viewModel = owner.viewModel
                        val mobile = owner.mobile!!

                        // The request sends the mobile number, the code and the purpose; its
                        // outcome goes to the login handlers bound to the view model.
                        App.apiService!!.verifyOtp(mobile, otpString, purpose)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(VerifyOtpSubscribeConsumer(viewModel))
                                .subscribe(VerifyOtpSuccessConsumer(viewModel), VerifyOtpErrorConsumer(viewModel))
                    } else {
                        val message = owner.getString(R.string.error_network_connection)
                        val errorToast = Toasty.error(owner.activity!!, message, Toast.LENGTH_LONG, true)
                        errorToast.show()
                    }
                } else {
                    // A short or empty code hides the keyboard and shows the OTP error in a
                    // snackbar anchored on the root layout.
                    val activity = owner.activity!!
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow((activity.currentFocus
                            ?: View(activity)).windowToken, 0)

                    SnackbarHelper.showSnackbar(activity, owner.findCachedViewById(ViewIds.rootView) as LinearLayout, owner.getString(R.string.error_otp),
                            owner.getString(R.string.ok))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
