/*
 * Shows the signup form as a plain AppCompatActivity. onCreate inflates the layout, records itself
 * in currentActivity, creates AppDataViewModel and passes genericData values to a SignupObserver
 * built with this activity. The four clickable views share SignupClickListener with indexes 0 to
 * 3. handleViewState uses the shared LoadingDialogHolder.dialog for the loading state, and on a
 * success status moves on to VerifyOtpActivity with the mobile and email fields.
 */
package com.fenrero.ui.activity.signup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ViewIds;
import app.network.Resource;
import app.session.Constants;
import app.ui.dialog.LoadingDialogHolder;
import app.ui.signup.listener.SignupObserver;
import app.viewmodel.AppDataViewModel;
import app.util.ActivityUtils;

import com.fenrero.pojo.GenericResponse;
import com.fenrero.ui.activity.verify_otp.VerifyOtpActivity;
import com.testpaperlive.R;

import java.util.HashMap;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;

public final class SignupActivity extends AppCompatActivity {
    public AppDataViewModel viewModel;
    /**
     * Set to this in onCreate. handleViewState uses it to start the next screen and to show
     * toasts, and throws NullPointerException if it is null.
     */
    public AppCompatActivity currentActivity;
    /**
     * Both start empty and are copied into the verification bundle on success, so
     * VerifyOtpActivity receives whatever they hold at that moment.
     */
    public String mobile = "";
    public String email = "";
    public HashMap viewCache;

    /**
     * The caller's bundle travels inside the intent under the "bundle" extra, and the launch is
     * tagged with REQUEST_CODE_SIGNUP through ActivityUtils.startForResult.
     */
    public static final void startSignupActivity(Activity mActivity, Bundle bundle) {
        Intent intent = new Intent(mActivity, SignupActivity.class);
        intent.putExtra("bundle", bundle);
        ActivityUtils.startForResult(Constants.REQUEST_CODE_SIGNUP,
                "Constants.REQUEST_CODE_SIGNUP", mActivity, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_signup);
        this.currentActivity = this;
        // The layout must be set before getCachedView runs, and viewModel must exist before
        // genericData is observed at the end of onCreate.
        this.viewModel = new ViewModelProvider(this).get(AppDataViewModel.class);
        TextView tvToolbarTitle = (AppCompatTextView) this.getCachedView(ViewIds.tvToolbarTitle);
        tvToolbarTitle.setText(this.getString(R.string.signup));
        ((AppCompatTextView) this.getCachedView(ViewIds.tvTermsAndConditions)).setOnClickListener(new SignupClickListener(0, this));
        ((AppCompatButton) this.getCachedView(ViewIds.btSignup)).setOnClickListener(new SignupClickListener(1, this));
        ((AppCompatButton) this.getCachedView(ViewIds.btLogin)).setOnClickListener(new SignupClickListener(2, this));
        ((ImageView) this.getCachedView(ViewIds.ibBack)).setOnClickListener(new SignupClickListener(3, this));
        this.viewModel.genericData.observe(this, new SignupObserver<>(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only hands the result to the superclass; no permission result is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Works like the settings version: ordinal 0 shows the loading dialog, 1 reads a
     * GenericResponse from it.data, and 2 shows it.message. A null Resource, data or message
     * throws NullPointerException; other ordinals do nothing.
     */
    public static final void handleViewState(SignupActivity activity, Resource it) {
        AppCompatActivity current;
        String message;
        if (it == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        switch (it.status.ordinal()) {
            case 0:
                // The dialog is built on the activity itself rather than on currentActivity, and
                // only while it is not destroyed. An existing shared dialog is reused.
                if (!activity.isDestroyed()) {
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = new Dialog(activity);
                    }

                    Dialog dialog = LoadingDialogHolder.dialog;
                    if (dialog == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    dialog.setContentView(R.layout.dialog_fullscreen_loading);
                    dialog = LoadingDialogHolder.dialog;
                    if (dialog == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    Window window = dialog.getWindow();
                    if (window == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    ActivityUtils.setWindowBackground(Color.TRANSPARENT, window);
                    dialog = LoadingDialogHolder.dialog;
                    if (dialog == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    dialog.setCancelable(false);
                    dialog = LoadingDialogHolder.dialog;
                    if (dialog == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    dialog.show();
                }
                break;
            case 1: {
                Dialog dialog = LoadingDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    LoadingDialogHolder.dialog = null;
                }

                Object data = it.data;
                if (data == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                GenericResponse response = (GenericResponse) data;
                int status = response.getStatus();
                Integer successStatus = Constants.code200;
                // Only an exact success status moves on. If code200 is null, the response
                // is treated as a failure and its message is shown.
                if (successStatus != null && status == successStatus.intValue()) {
                    Bundle bundle = new Bundle();
                    // The bundle carries verifyFrom set to "verify_from_signup" plus mobile and
                    // email, and is passed under the "bundle" extra, the same key
                    // startSignupActivity uses.
                    bundle.putString("verifyFrom", "verify_from_signup");
                    bundle.putString("mobile", activity.mobile);
                    bundle.putString("email", activity.email);
                    current = activity.currentActivity;
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intent intent = ActivityUtils.createIntent(current, VerifyOtpActivity.class, "bundle", bundle);
                    // Started for result with REQUEST_CODE_VERIFY_OTP from currentActivity. The
                    // return skips the error toast, and this activity stays on the stack.
                    ActivityUtils.startForResult(Constants.REQUEST_CODE_VERIFY_OTP,
                            "REQUEST_CODE_VERIFY_OTP",
                            current, intent);
                    return;
                }

                current = activity.currentActivity;
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                message = response.getMessage();

                // Any non-success status shows the server message as an error toast and leaves the
                // form open.
                Toasty.error(current, message, 1, true).show();
                break;
            }
            case 2: {
                Dialog dialog = LoadingDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    LoadingDialogHolder.dialog = null;
                }

                current = activity.currentActivity;
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                message = it.message;
                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                Toasty.error(current, message, 1, true).show();
            }
        }
    }

    /**
     * Same lazy cache as the settings screen: ids are boxed as keys, and a null lookup is retried
     * on every call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
