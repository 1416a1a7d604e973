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
import app.common.ui.viewmodel.UserViewModel;
import app.session.Constants;

import com.fenrero.pojo.UserLoginResponse;
import com.fenrero.ui.activity.verify_otp.VerifyOtpActivity;
import com.testpaperlive.R;

import java.util.HashMap;

import k.a.a.d;

import kotlin.UninitializedPropertyAccessException;

import unnamed.ForgotPasswordClickListener;

/**
 * Password-reset request screen. A status-200 response leads to OTP verification, and a verified
 * OTP closes this screen with result -1.
 */
public final class ForgotPasswordActivity extends AppCompatActivity {
    /**
     * Caches findViewById results by id. A missing view is stored as null and looked up again on
     * every call. The cache is never cleared.
     */
    public View findCachedView(int clickId) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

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
        // Kept so that handleUiState can start VerifyOtpActivity and show messages through this
        // screen.
        this.activity = this;

        ViewModelProvider.Factory viewModelFactory = this.getDefaultViewModelProviderFactory();

        // Same lookup as ViewModelProvider(this).get(UserViewModel.class), written out.
        String modelKey = UserViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes. This raises the same error
        // ViewModelProvider would.
        if (modelKey == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            ViewModelStore viewModelStore = this.getViewModelStore();

            Class<UserViewModel> tempModelClass = UserViewModel.class;
            String canonicalName = modelKey;
            // This prefix must stay identical to ViewModelProvider's default key. Otherwise a
            // model stored through ViewModelProvider.get(UserViewModel.class) would not be found.
            modelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel modelInStore = viewModelStore.a.get(modelKey);
            // A stored model outlives configuration changes. It is reused, and only the requery
            // hook runs.
            if (tempModelClass.isInstance(modelInStore)) {
                if (viewModelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                    ((ViewModelProvider.OnRequeryFactory)viewModelFactory).onRequery(modelInStore);
                }

            } else {
                if (viewModelFactory instanceof ViewModelProvider.KeyedFactory) {
                    modelInStore = ((ViewModelProvider.KeyedFactory)viewModelFactory).create(modelKey, tempModelClass);
                } else {
                    modelInStore = viewModelFactory.create(tempModelClass);
                }

                ViewModel oldModel = (ViewModel)viewModelStore.a.put(modelKey, modelInStore);
                if (oldModel != null) {
                    oldModel.a();
                }

            }

            viewModel = (UserViewModel)modelInStore;

            AppCompatTextView text = (AppCompatTextView)this.findCachedView(ViewIds.tvToolbarTitle);
            text.setText(getString(R.string.forgot_password_));

            ((ImageView)this.findCachedView(ViewIds.ibBack)).setOnClickListener((View.OnClickListener)(new ForgotPasswordClickListener(0, this)));
            ((AppCompatButton)this.findCachedView(ViewIds.btNext)).setOnClickListener((View.OnClickListener)(new ForgotPasswordClickListener(1, this)));

            UserViewModel userViewModel = this.viewModel;
            if (userViewModel == null) {
                throw new UninitializedPropertyAccessException("viewModel");
            } else {
                userViewModel.userLogin.d(this, new ForgotPasswordObserver<>(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -1 is acted on. Any other result leaves this screen open.
        if (resultCode != -1) {
        } else if (Constants.REQUEST_CODE_VERIFY_OTP != null && requestCode == Constants.REQUEST_CODE_VERIFY_OTP) {
            this.setResult(-1);
            this.finish();
        }
    }
    /**
     * Dispatches on the status ordinal. 0 shows the loading dialog, 1 handles the response, and 2
     * shows resource.message. A null resource throws, and other ordinals do nothing.
     */
    public static final void handleUiState(ForgotPasswordActivity forgotPasswordActivity, Resource resource) {

        if (resource == null) {
            throw new NullPointerException();
        } else {

            AppCompatActivity mActivity;
            switch (resource.status.ordinal()) {
                case 0:
                    // A dialog cannot be shown for a destroyed activity, so in that case the
                    // loading state is ignored.
                    if (!forgotPasswordActivity.isDestroyed()) {
                        // The holder is static. An existing dialog is reused even if it was
                        // created for another activity.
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

                        // A transparent background means only the loading layout is visible.
                        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                        Dialog cancelDialog = LoadingDialogHolder.dialog;
                        if (cancelDialog == null) {
                            throw new NullPointerException();
                        } else {
                            // Not cancelable, so back does not close it. Only statuses 1 and 2
                            // dismiss it.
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

                    // Dismissing and clearing the holder makes the next loading state build a
                    // fresh dialog on the current activity.
                    if (LoadingDialogHolder.dialog != null) {
                        LoadingDialogHolder.dialog.dismiss();
                        LoadingDialogHolder.dialog = null;
                    }

                    // A success state without data throws.
                    if (resource.data == null) {
                        throw new NullPointerException();
                    } else {
                        UserLoginResponse response = (UserLoginResponse)resource.data;

                        if (Constants.code200 != null && response.getStatus() == Constants.code200) {

                            Bundle bundle = new Bundle();
                            // verifyFrom tells VerifyOtpActivity which flow started it. Email
                            // comes from the response, and mobile comes from this screen's field.
                            bundle.putString("verifyFrom", "verify_from_forgot_password");
                            bundle.putString("mobile",forgotPasswordActivity.mobile);
                            bundle.putString("email",response.getData().getEmail());

                            mActivity = forgotPasswordActivity.activity;
                            if (mActivity == null) {
                                throw new NullPointerException();
                            } else {
                                Intent verifyIntent = new Intent(mActivity, VerifyOtpActivity.class);
                                verifyIntent.putExtra("bundle", bundle);
                                // Started for result so that onActivityResult can close this
                                // screen once verification succeeds.
                                mActivity.startActivityForResult(verifyIntent, Constants.REQUEST_CODE_VERIFY_OTP);
                            }
                        } else {
                            mActivity = forgotPasswordActivity.activity;
                            if (mActivity == null) {
                                throw new NullPointerException();
                            } else {
                                String message = response.getMessage();
                                // Any other status passes the server message to d.b and stays on
                                // this screen.
                                d.b(mActivity, message, 1, true).show();
                            }
                        }
                    }
                    break;
                case 2:
                    if (LoadingDialogHolder.dialog != null) {
                        LoadingDialogHolder.dialog.dismiss();
                        LoadingDialogHolder.dialog = null;
                    }

                    mActivity = forgotPasswordActivity.activity;
                    if (mActivity == null) {
                        throw new NullPointerException();
                    } else {
                        String message = resource.message;
                        // The error state requires a message, and a null message throws.
                        if (message == null) {
                            throw new NullPointerException();
                        }
                        d.b(mActivity, message, 1, true).show();
                        return;
                    }
            }

            return;
        }
    }

    public ForgotPasswordActivity() {
        super();
        // mobile starts as an empty string, which is what the OTP bundle carries if it is never
        // set.
        this.mobile = "";
    }

    public HashMap viewCache;
    public UserViewModel viewModel;
    public AppCompatActivity activity;
    public  String mobile;


}
