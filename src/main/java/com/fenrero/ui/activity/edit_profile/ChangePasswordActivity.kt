/*
 * Takes the old password and a new password typed twice, checks them on the device, and sends them
 * to the change-password endpoint. The submit click runs the checks in order and stops at the
 * first failure with a snackbar; only input that passes all of them while a network is available
 * is sent. The request's loading, result and failure handlers are given the view model, and its
 * genericData is observed and passed to handleViewState. That method drives the shared loading
 * dialog and either closes the screen with RESULT_OK or shows the server message. The view model
 * is created in initListeners, which must therefore run before initObservers registers that
 * observer.
 */
package com.fenrero.ui.activity.edit_profile

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.Resource
import app.network.Resource.Status
import app.session.Constants
import app.session.SnackbarHelper
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.AppDataViewModel
import app.viewmodel.AuthGenericFailureHandler
import app.viewmodel.AuthGenericLoadingHandler
import app.viewmodel.AuthGenericResultHandler
import app.util.NetworkUtils
import com.fenrero.App
import com.fenrero.pojo.GenericResponse
import com.testpaperlive.R
import kotlinx.android.synthetic.main.activity_change_password.*
import app.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordActivity : BaseActivity() {

    private lateinit var viewModel: AppDataViewModel

    override fun initViews() {
        appActivity = this
    }

    override fun initObservers() {
        ibBack.setOnClickListener {
            finish()
        }
        btSubmit.setOnClickListener {
            // All three fields are trimmed, so whitespace-only input counts as empty and leading
            // or trailing spaces are never sent or compared.
            val sOldPass = etOldPassword.text.toString().trim()
            val sNewPass = etNewPassword.text.toString().trim()
            val sConfirmPass = etConfmNewPassword.text.toString().trim()
            if (TextUtils.isEmpty(sOldPass)) {
                (appActivity!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    (appActivity!!.currentFocus ?: View(appActivity)).windowToken,
                    0
                )
                SnackbarHelper.showSnackbar(
                    appActivity!!,
                    rootView,
                    getString(R.string.empty_old_password),
                    getString(R.string.ok)
                )
            } else if (TextUtils.isEmpty(sNewPass)) {
                (appActivity!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    (appActivity!!.currentFocus ?: View(appActivity)).windowToken,
                    0
                )
                SnackbarHelper.showSnackbar(
                    appActivity!!,
                    rootView,
                    getString(R.string.empty_new_password),
                    getString(R.string.ok)
                )
            } else if (sNewPass.length < 6) {
                (appActivity!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    (appActivity!!.currentFocus ?: View(appActivity)).windowToken,
                    0
                )
                SnackbarHelper.showSnackbar(
                    appActivity!!,
                    rootView,
                    getString(R.string.new_password_length),
                    getString(R.string.ok)
                )
            } else if (sNewPass != sConfirmPass) {
                (appActivity!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    (appActivity!!.currentFocus ?: View(appActivity)).windowToken,
                    0
                )
                SnackbarHelper.showSnackbar(
                    appActivity!!,
                    rootView,
                    getString(R.string.mismatch_new_password),
                    getString(R.string.ok)
                )
            } else {
                if (NetworkUtils.isNetworkAvailable(appActivity)) {
                    (appActivity!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        (appActivity!!.currentFocus ?: View(appActivity)).windowToken,
                        0
                    )
                    // Only the trimmed old and new passwords are sent; the confirm field is used
                    // just for the local match. Work runs on an IO thread and results are observed
                    // on the main thread.
                    App.apiService!!.changePassword(sOldPass, sNewPass)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(
                            AuthGenericLoadingHandler(viewModel)
                        ).subscribe(
                            AuthGenericResultHandler(
                                viewModel
                            ), AuthGenericFailureHandler(
                                viewModel
                            ))
                } else {
                    // Offline: the form keeps what was typed and nothing is sent; unlike the
                    // validation failures, the keyboard is not hidden here.
                    ToastUtils.makeToast(
                        appActivity!!,
                        getString(R.string.error_network_connection),
                        Toast.LENGTH_LONG,
                        true
                    ).show()
                }
            }
        }
        viewModel.genericData.observe(this, Observer { data ->
            handleViewState(this, data)
        })
    }

    override fun initListeners() {
        // Created here rather than in initData; initObservers reads viewModel.genericData, so this
        // method has to have run first.
        viewModel = ViewModelProvider(this).get(AppDataViewModel::class.java)
        tvToolbarTitle.text = getString(R.string.change_password)
    }

    override fun initData() {
        // Needed before any synthetic view such as btSubmit or rootView is used.
        setContentView(R.layout.activity_change_password)

    }

    companion object {
        private fun handleViewState(
            activity: ChangePasswordActivity,
            state: Resource<GenericResponse>
        ) {
            when (state.status) {
                Status.LOADING -> {
                    // The isDestroyed check keeps show() off a window that no longer exists.
                    if (!activity.isDestroyed) {
                        // Shared full-screen loading dialog, created on first use
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = Dialog(activity)
                        }
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                        LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        LoadingDialogHolder.dialog!!.setCancelable(false)
                        LoadingDialogHolder.dialog!!.show()
                    }
                }

                Status.SUCCESS -> {
                    val dialog =
                        LoadingDialogHolder.dialog
                    // The holder is nulled after dismissal so a later LOADING creates a new Dialog
                    // for the screen that is current then.
                    if (dialog != null) {
                        dialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    // SUCCESS is taken to always carry a body; a null data here throws.
                    val response = state.data!!
                    // Only a status equal to Constants.code200 counts as changed: the success
                    // toast is shown, RESULT_OK goes back to the caller and the screen closes. Any
                    // other status keeps the screen open with the server message.
                    if (response.status == Constants.code200) {
                        ToastUtils.makeSuccess(
                            activity.appActivity!!,
                            response.message,
                            Toast.LENGTH_LONG,
                            true
                        )
                            .show()
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        ToastUtils.makeToast(
                            activity.appActivity!!,
                            response.message,
                            Toast.LENGTH_LONG,
                            true
                        ).show()
                    }
                }

                Status.ERROR -> {
                    val dialog =
                        LoadingDialogHolder.dialog
                    if (dialog != null) {
                        dialog.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                    // ERROR only dismisses the dialog and shows state.message; the fields keep
                    // their text so the user can submit again. The !! requires every ERROR state
                    // to carry a message.
                    ToastUtils.makeToast(
                        activity.appActivity!!,
                        state.message!!,
                        Toast.LENGTH_LONG,
                        true
                    ).show()
                }
            }
        }
    }
}
