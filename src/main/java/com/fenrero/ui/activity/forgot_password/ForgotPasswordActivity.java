/*
 * Forgot-password screen. onCreate sets the toolbar title, wires the back and next buttons to
 * ForgotPasswordClickListener with codes 0 and 1, and observes viewModel.userLogin with
 * ForgotPasswordObserver. handleUiState maps a Resource's status ordinal to UI. Loading shows a
 * shared full-screen dialog held in LoadingDialogHolder.dialog. Success dismisses it and either
 * opens VerifyOtpActivity for a result or shows the server message. Error dismisses it and shows
 * the error text. When VerifyOtpActivity returns RESULT_OK, this screen passes RESULT_OK back to
 * its caller and finishes. Views are found through findCachedView.
 */
package com.fenrero.ui.activity.forgot_password;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.binding.ViewIds;
import app.network.Resource;
import app.ui.dialog.LoadingDialogHolder;
import app.forgotpassword.ForgotPasswordObserver;
import app.viewmodel.AppDataViewModel;
import app.session.Constants;

import com.fenrero.pojo.UserLoginResponse;
import com.fenrero.ui.activity.verify_otp.VerifyOtpActivity;
import com.testpaperlive.R;

import java.util.HashMap;

import es.dmoral.toasty.Toasty;

import kotlin.UninitializedPropertyAccessException;

public final class ForgotPasswordActivity extends AppCompatActivity {
    /**
     * Creates the cache on first use; the first lookup of an id calls findViewById and stores it,
     * and later lookups return the stored view. A null result is stored, but because get then
     * returns null again, the id is looked up again each time.
     */
    public View findCachedView(int clickId) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

        // Both get and put use boxed Integer keys, which match by value, so ids hit the same
        // entry.
        View tempView = (View) this.viewCache.get(Integer.valueOf(clickId));
        if (tempView == null) {
            tempView = this.findViewById(clickId);
            this.viewCache.put(clickId, tempView);
        }

        return tempView;
    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forgot_password);
        this.activity = this;

        // The provider is scoped to this activity, so the same AppDataViewModel instance survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(AppDataViewModel.class);

            AppCompatTextView text = (AppCompatTextView)this.findCachedView(ViewIds.tvToolbarTitle);
            text.setText(getString(R.string.forgot_password_));

            ((ImageView)this.findCachedView(ViewIds.ibBack)).setOnClickListener((View.OnClickListener)(new ForgotPasswordClickListener(0, this)));
            ((AppCompatButton)this.findCachedView(ViewIds.btNext)).setOnClickListener((View.OnClickListener)(new ForgotPasswordClickListener(1, this)));

            AppDataViewModel userViewModel = this.viewModel;
            if (userViewModel == null) {
                throw new UninitializedPropertyAccessException("viewModel");
            } else {
                // With this activity as LifecycleOwner, updates arrive only while it is started,
                // and the observer is removed when it is destroyed.
                userViewModel.userLogin.observe(this, new ForgotPasswordObserver<>(this));
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so only successful results are handled; the null check avoids
        // unboxing a null Integer request code.
        if (resultCode != -1) {
        } else if (Constants.REQUEST_CODE_VERIFY_OTP != null && requestCode == Constants.REQUEST_CODE_VERIFY_OTP) {
            // Returns RESULT_OK to whoever started this screen, then closes it.
            this.setResult(-1);
            this.finish();
        }
    }
    /**
     * Static so callers outside the class can drive this activity's UI. It needs a non-null
     * resource and an activity whose `activity` field is set by onCreate.
     */
    public static final void handleUiState(ForgotPasswordActivity forgotPasswordActivity, Resource resource) {

        if (resource == null) {
            throw new NullPointerException();
        } else {

            AppCompatActivity mActivity;
            // Branches on the enum ordinal, so cases 0, 1 and 2 depend on the declaration order of
            // the status enum; reordering it changes which branch runs.
            switch (resource.status.ordinal()) {
                case 0:
                    // A dialog cannot be shown on a destroyed activity, so the loading state is
                    // skipped then.
                    if (!forgotPasswordActivity.isDestroyed()) {
                        // Reuses any dialog already held in the shared slot; only when it is empty
                        // is a new one created and bound to this activity.
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = new Dialog(forgotPasswordActivity);
                        }

                        Dialog contentDialog = LoadingDialogHolder.dialog;
                        if (contentDialog == null) {
                            throw new NullPointerException();
                        }

                        contentDialog.setContentView(R.layout.dialog_fullscreen_loading);
                        Dialog windowDialog = LoadingDialogHolder.dialog;
                        if (windowDialog == null) {
                            throw new NullPointerException();
                        }

                        Window dialogWindow = windowDialog.getWindow();
                        if (dialogWindow == null) {
                            throw new NullPointerException();
                        }

                        // ColorDrawable(0) is fully transparent, so only the layout's own content
                        // shows.
                        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                        Dialog cancelDialog = LoadingDialogHolder.dialog;
                        if (cancelDialog == null) {
                            throw new NullPointerException();
                        } else {
                            // Not cancelable, so the back key cannot close the loader while the
                            // request runs.
                            cancelDialog.setCancelable(false);
                            Dialog showDialog = LoadingDialogHolder.dialog;
                            if (showDialog == null) {
                                throw new NullPointerException();
                            } else {
                                showDialog.show();
                            }
                        }
                    }

                    return;
                case 1:

                    // Dismissing and clearing the shared slot means the next loading state builds
                    // a fresh dialog.
                    if (LoadingDialogHolder.dialog != null) {
                        LoadingDialogHolder.dialog.dismiss();
                        LoadingDialogHolder.dialog = null;
                    }

                    if (resource.data == null) {
                        throw new NullPointerException();
                    } else {
                        UserLoginResponse response = (UserLoginResponse)resource.data;

                        // The null check avoids unboxing a missing status constant; only a status
                        // equal to code200 continues to OTP verification.
                        if (Constants.code200 != null && response.getStatus() == Constants.code200) {

                            Bundle bundle = new Bundle();
                            // These extras tell VerifyOtpActivity which flow it serves; mobile is
                            // this screen's field (an empty string unless set elsewhere), and
                            // email comes from the response data.
                            bundle.putString("verifyFrom", "verify_from_forgot_password");
                            bundle.putString("mobile",forgotPasswordActivity.mobile);
                            bundle.putString("email",response.getData().getEmail());

                            mActivity = forgotPasswordActivity.activity;
                            if (mActivity == null) {
                                throw new NullPointerException();
                            } else {
                                Intent verifyIntent = new Intent(mActivity, VerifyOtpActivity.class);
                                verifyIntent.putExtra("bundle", bundle);
                                // The request code REQUEST_CODE_VERIFY_OTP is the one
                                // onActivityResult matches to finish this screen.
                                mActivity.startActivityForResult(verifyIntent, Constants.REQUEST_CODE_VERIFY_OTP);
                            }
                        } else {
                            mActivity = forgotPasswordActivity.activity;
                            if (mActivity == null) {
                                throw new NullPointerException();
                            } else {
                                String message = response.getMessage();
                                // Any other status passes the server message to Toasty.error and stays on
                                // this screen.
                                Toasty.error(mActivity, message, 1, true).show();
                            }
                        }
                    }
                    break;
                case 2:
                    // Error state: the loader is cleared the same way as on success.
                    if (LoadingDialogHolder.dialog != null) {
                        LoadingDialogHolder.dialog.dismiss();
                        LoadingDialogHolder.dialog = null;
                    }

                    mActivity = forgotPasswordActivity.activity;
                    if (mActivity == null) {
                        throw new NullPointerException();
                    } else {
                        String message = resource.message;
                        // A null error message throws here rather than showing an empty toast.
                        if (message == null) {
                            throw new NullPointerException();
                        }
                        Toasty.error(mActivity, message, 1, true).show();
                        return;
                    }
            }

            // Any status other than these three leaves the UI unchanged.
            return;
        }
    }

    public ForgotPasswordActivity() {
        super();
        // Starts empty, and is passed unchanged to VerifyOtpActivity.
        this.mobile = "";
    }

    /**
     * Maps view ids to the views found for them; filled only by findCachedView.
     */
    public HashMap viewCache;
    public AppDataViewModel viewModel;
    /**
     * Set to this in onCreate; handleUiState uses it as the context for starting activities and
     * showing toasts.
     */
    public AppCompatActivity activity;
    public  String mobile;


}
