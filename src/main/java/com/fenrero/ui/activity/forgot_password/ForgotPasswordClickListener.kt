/*
 * One listener class serves both buttons of ForgotPasswordActivity; the action value chosen at
 * construction picks the button. The target arrives untyped and is cast to the activity on every
 * click. A Next click reads and trims the number, hides the keyboard, validates the number and
 * checks the network. It then stores the number on the activity and starts forgotPassword. The
 * UserLogin handlers feed the loading, reply and error states of that request into the view
 * model's userLogin.
 */
package com.fenrero.ui.activity.forgot_password

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.binding.ViewIds
import app.session.SnackbarHelper
import app.util.NetworkUtils
import app.util.ToastUtils
import app.viewmodel.UserLoginErrorHandler
import app.viewmodel.UserLoginSubscribeHandler
import app.viewmodel.UserLoginSuccessHandler
import com.fenrero.App
import com.testpaperlive.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The action code picks the behaviour: 0 goes back, 1 checks the mobile number and asks the server
 * for a reset OTP. The answer reaches the view model's userLogin, which the activity's
 * ForgotPasswordObserver watches. Any other code throws.
 */
class ForgotPasswordClickListener(private val action: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Back
            0 -> (target as ForgotPasswordActivity).finish()
            // Next
            1 -> {
                // Throws NullPointerException if the activity's activity property is null.
                val activity = (target as ForgotPasswordActivity).activity!!
                // The view is looked up by ViewIds id. Trimming means a 10-digit number typed with
                // surrounding spaces still passes the length check below.
                val sMobileNo = (target.findCachedView(ViewIds.etMobileNo) as AppCompatEditText).text.toString().trim()
                // The keyboard is hidden on every Next click, whether the input is valid or not.
                hideKeyboard(activity)
                // The same rule as sign up: at least 10 characters.
                if (TextUtils.isEmpty(sMobileNo) || sMobileNo.length < 10) {
                    // Invalid input shows a snackbar in rootView and sends no request.
                    SnackbarHelper.showSnackbar(activity, target.findCachedView(ViewIds.rootView) as LinearLayout,
                            target.getString(R.string.error_mobile), target.getString(R.string.ok))
                } else if (NetworkUtils.isNetworkAvailable(activity)) {
                    // Kept on the activity, which sends it on to VerifyOtpActivity.
                    target.mobile = sMobileNo
                    val viewModel = target.viewModel
                    // Throws NullPointerException if App.apiService is null. The request runs on
                    // an io thread and its results arrive on the main thread, where the handlers
                    // update the view model.
                    App.apiService!!.forgotPassword(sMobileNo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(UserLoginSubscribeHandler(viewModel))
                            .subscribe(UserLoginSuccessHandler(viewModel), UserLoginErrorHandler(viewModel))
                } else
                    ToastUtils.makeToast(activity, target.getString(R.string.error_network_connection), Toast.LENGTH_LONG, true).show()
            }
            else -> throw NullPointerException()
        }
    }

    /**
     * Uses the focused view's window token. With nothing focused, a new, unattached View stands in
     * for it. That View has no window token, so the call then hides nothing, but it does not
     * throw.
     */
    private fun hideKeyboard(activity: android.app.Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }
}
