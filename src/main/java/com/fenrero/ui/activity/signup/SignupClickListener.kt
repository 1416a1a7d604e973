/*
 * Handles clicks on the sign-up screen. The integer action given at construction picks what a
 * click does: open the terms-of-use content page, validate the form and submit a registration, or
 * finish the activity with or without a result. Every branch casts owner to SignupActivity, so any
 * other owner type fails with ClassCastException. A submission reads the fields through the
 * activity's cached-view lookup and checks them in a fixed order, stopping at the first failure.
 * It then calls the sign-up API on an IO thread and delivers the result on the main thread to
 * handlers that wrap the activity's view model.
 */
package com.fenrero.ui.activity.signup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.util.NetworkUtils as AppUtils
import app.binding.ViewIds
import app.viewmodel.AuthGenericFailureHandler as SignupErrorConsumer
import app.viewmodel.AuthGenericSubscribeHandler as SignupSubscribeConsumer
import app.viewmodel.AuthGenericResultHandler as SignupSuccessConsumer
import app.session.UserPrefs as SessionManager
import app.session.SnackbarHelper
import com.fenrero.App
import com.fenrero.ui.activity.content.ContentActivity
import com.fenrero.ui.show_hide_pswrd.ShowHidePasswordEditText
import com.testpaperlive.R
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** SignupActivity names its cached-view lookup getCachedView. */
private fun SignupActivity.findCachedViewById(id: Int) = getCachedView(id)

/** Click handler for the sign-up screen; [action] selects which button was clicked. */
class SignupClickListener(private val action: Int,
                          private val owner: Any) : View.OnClickListener {
    // The clicked view v is ignored; behaviour depends only on action, so each button needs its
    // own listener instance.
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The content screen receives the page to show as the "slug" string in this
                // Bundle; currentActivity!! throws if the activity reference is null.
                val termsBundle = Bundle()
                termsBundle.putString("slug", "terms-of-use")
                ContentActivity.start((owner as SignupActivity).currentActivity!!, termsBundle)
            }
            1 -> {
                // Every field is trimmed, so input made only of whitespace counts as empty in the
                // checks below.
                val name = ((owner as SignupActivity).findCachedViewById(ViewIds.etName) as AppCompatEditText).text.toString().trim()
                // email and mobile are written onto the activity itself before any check runs, so
                // they hold the latest typed values even when validation fails.
                owner.email = (owner.findCachedViewById(ViewIds.etEmailId) as AppCompatEditText).text.toString().trim()
                owner.mobile = (owner.findCachedViewById(ViewIds.etMobileNo) as AppCompatEditText).text.toString().trim()
                val password = (owner.findCachedViewById(ViewIds.etPassword) as ShowHidePasswordEditText).text.toString().trim()
                val confirmPassword = (owner.findCachedViewById(ViewIds.etConfPassword) as ShowHidePasswordEditText).text.toString().trim()
                val activity = owner.currentActivity!!
                // The checks run in order: name, email, mobile, password presence, password
                // length, confirmation. Each failure hides the keyboard, shows one snackbar with
                // an OK action and returns, so only the first error is reported.
                if (TextUtils.isEmpty(name)) {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // When nothing has focus, a new View built on the activity stands in, so the
                    // call always has a receiver for windowToken.
                    inputManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                    SnackbarHelper.showSnackbar(activity, owner.findCachedViewById(ViewIds.rootView) as LinearLayout, owner.getString(R.string.empty_name), owner.getString(R.string.ok))
                    return
                }
                if (TextUtils.isEmpty(owner.email) || !Patterns.EMAIL_ADDRESS.matcher(owner.email).matches()) {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                    SnackbarHelper.showSnackbar(activity, owner.findCachedViewById(ViewIds.rootView) as LinearLayout, owner.getString(R.string.error_email), owner.getString(R.string.ok))
                    return
                }
                // Only the length is checked, not the characters: "12345" (5) is rejected, while
                // any trimmed value of 10 or more characters passes.
                if (TextUtils.isEmpty(owner.mobile) || owner.mobile.length < 10) {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                    SnackbarHelper.showSnackbar(activity, owner.findCachedViewById(ViewIds.rootView) as LinearLayout, owner.getString(R.string.error_mobile), owner.getString(R.string.ok))
                    return
                }
                if (TextUtils.isEmpty(password)) {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                    SnackbarHelper.showSnackbar(activity, owner.findCachedViewById(ViewIds.rootView) as LinearLayout, owner.getString(R.string.empty_password), owner.getString(R.string.ok))
                    return
                }
                // Length is counted after trimming: "  abc12  " becomes "abc12" (5 characters) and
                // is rejected.
                if (password.length < 6) {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                    SnackbarHelper.showSnackbar(activity, owner.findCachedViewById(ViewIds.rootView) as LinearLayout, owner.getString(R.string.password_length), owner.getString(R.string.ok))
                    return
                }
                // Both values were trimmed, so " secret1" and "secret1" compare as equal.
                if (password != confirmPassword) {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                    SnackbarHelper.showSnackbar(activity, owner.findCachedViewById(ViewIds.rootView) as LinearLayout, owner.getString(R.string.mismatch_password), owner.getString(R.string.ok))
                    return
                }
                // Connectivity is checked only after every field passes; when offline, an error
                // toast replaces the request.
                if (AppUtils.isNetworkAvailable(activity)) {
                    val inputManager = activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow((activity.currentFocus
                            ?: View(activity)).windowToken, 0)

                    val viewModel = owner.viewModel

                    val email = owner.email

                    val mobile = owner.mobile

                    // The push token is read from the session singleton at click time and sent
                    // with the registration.
                    val firebaseToken = SessionManager.getInstance().firebaseToken
                    val versionCode = 25.toString()

                    // Arguments go in the order name, email, mobile, password, platform "android",
                    // token, version name, version code. The subscribe handler runs when the
                    // request starts; success and failure handlers both receive the view model.
                    App.apiService!!.signUp(name, email, mobile, password,
                            "android", firebaseToken, "1.0.25", versionCode)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(SignupSubscribeConsumer(viewModel))
                            .subscribe(SignupSuccessConsumer(viewModel), SignupErrorConsumer(viewModel))
                } else {
                    // The offline case uses a long Toasty error toast with its icon, not the
                    // snackbar used for field errors.
                    val message = owner.getString(R.string.error_network_connection)
                    val errorToast = Toasty.error(activity, message, Toast.LENGTH_LONG, true)
                    errorToast.show()
                }
            }
            // RESULT_OK is set before finish() so the calling activity receives it.
            2 -> {
                (owner as SignupActivity).setResult(Activity.RESULT_OK)
                owner.finish()
            }
            // Finishes without setting a result in this branch.
            3 -> (owner as SignupActivity).finish()
            else -> throw NullPointerException()
        }
    }
}
