/*
 * Routes clicks on the login screen to one of four behaviours, chosen by the integer action passed
 * at construction, and casts the target to LoginActivity in each branch. The login branch reads
 * and trims the mobile number and password fields and shows a snackbar for the first empty one.
 * Otherwise, if the network is available, it sends an RxJava login request on the IO scheduler and
 * delivers subscribe, success and error events on the main thread to handlers built around the
 * activity's view model. The other actions finish the activity, in one case with RESULT_OK first,
 * or open the forgot-password screen for a result.
 */
package com.fenrero.ui.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.util.NetworkUtils
import app.binding.ViewIds
import app.session.Constants
import app.session.UserPrefs as SessionManager
import app.session.SnackbarHelper
import app.viewmodel.UserLoginErrorHandler
import app.viewmodel.UserLoginSubscribeHandler
import app.viewmodel.UserLoginSuccessHandler
import com.fenrero.App
import com.fenrero.ui.activity.forgot_password.ForgotPasswordActivity
import com.fenrero.ui.show_hide_pswrd.ShowHidePasswordEditText
import com.testpaperlive.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.ToastUtils

/**
 * Each handled action casts target to LoginActivity, so target must be one for every action in
 * use.
 */
class LoginClickListener(private val action: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Login button
            0 -> {
                val mobileNo = (target as LoginActivity).findViewById<View>(ViewIds.etMobileNo) as AppCompatEditText
                val sMobileNo = mobileNo.text.toString().trim()

                val password = target.findViewById<View>(ViewIds.etPassword) as ShowHidePasswordEditText
                val sPassword = password.text.toString().trim()

                // Both values are trimmed first, so input of only spaces counts as empty. The
                // mobile number is checked first, so only one snackbar appears per click.
                if (TextUtils.isEmpty(sMobileNo)) {
                    hideKeyboard(target.activity!!)
                    SnackbarHelper.showSnackbar(target.activity!!, target.findViewById<LinearLayout>(ViewIds.rootView),
                            target.getString(R.string.empty_mobile), target.getString(R.string.ok))
                } else if (TextUtils.isEmpty(sPassword)) {
                    hideKeyboard(target.activity!!)
                    SnackbarHelper.showSnackbar(target.activity!!, target.findViewById<LinearLayout>(ViewIds.rootView),
                            target.getString(R.string.empty_password), target.getString(R.string.ok))
                } else {
                    // When offline, a long toast is shown, no request is made and the keyboard is
                    // left as it is.
                    if (NetworkUtils.isNetworkAvailable(target.activity)) {
                        hideKeyboard(target.activity!!)
                        val viewModel = target.viewModel
                        val firebaseToken = SessionManager.getInstance().firebaseToken
                        val appVersionCode = 25.toString()
                        // Both outcomes are observed on the main thread so the handlers can update
                        // the UI. The subscribe handler runs as soon as the call is subscribed,
                        // before any result arrives.
                        App.apiService!!.login(sMobileNo, sPassword, "android", firebaseToken, "1.0.25", appVersionCode)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(UserLoginSubscribeHandler(viewModel))
                                .subscribe(UserLoginSuccessHandler(viewModel), UserLoginErrorHandler(viewModel))
                    } else
                        ToastUtils.makeToast(target.activity!!, target.getString(R.string.error_network_connection), Toast.LENGTH_LONG, true).show()

                }
            }
            // Close with a successful result
            1 -> {
                (target as LoginActivity).setResult(Activity.RESULT_OK)
                // setResult comes before finish so that the caller receives RESULT_OK.
                target.finish()
            }
            // Forgot password
            3 -> {
                val activity = (target as LoginActivity).activity!!
                val forgotPasswordIntent = Intent(activity, ForgotPasswordActivity::class.java)
                // Starting from the activity with REQUEST_CODE_FORGOT_PASSWORD returns the result
                // to that activity under that code.
                activity.startActivityForResult(forgotPasswordIntent, Constants.REQUEST_CODE_FORGOT_PASSWORD)
            }
            // Back
            2 -> (target as LoginActivity).finish()
            else -> throw NullPointerException()
        }

    }

    /**
     * Hides the soft keyboard before a snackbar or the login request.
     */
    private fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus is null when no view has focus, which is why the fallback below exists.
        val currentFocus = activity.currentFocus
        // Fall back to a fresh view when nothing has focus
        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
    }
}
