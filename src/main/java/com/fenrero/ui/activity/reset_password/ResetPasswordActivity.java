/*
 * Lets a user set a new password. onCreate reads a user id from the launching intent, sends the
 * two typed passwords with it through AppDataViewModel, and observes the view model's genericData.
 * handleResetState turns each update into UI. Loading shows a full-screen dialog held in the
 * shared LoadingDialogHolder field. A response dismisses that dialog and then either finishes with
 * RESULT_OK or shows an error toast, and a failure dismisses it and toasts the message. Views are
 * found through a lazily built id-to-view cache.
 */
package com.fenrero.ui.activity.reset_password;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ViewIds;
import app.network.Resource;
import app.session.Constants;
import app.ui.resetpassword.listener.ResetPasswordObserver;
import app.ui.dialog.LoadingDialogHolder;
import app.viewmodel.AppDataViewModel;
import app.util.ActivityUtils;
import com.fenrero.pojo.GenericResponse;
import com.testpaperlive.R;

import java.util.HashMap;

import es.dmoral.toasty.Toasty;

public final class ResetPasswordActivity extends AppCompatActivity {
    public AppCompatActivity activity;
    public AppDataViewModel viewModel;
    public HashMap viewCache;
    /**
     * Stays empty when the intent has no "bundle" extra, and becomes "0" when the bundle has no
     * "userId" key.
     */
    public String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        activity = this;
        viewModel = new ViewModelProvider(this).get(AppDataViewModel.class);
        TextView toolbarTitle = (AppCompatTextView) findCachedView(ViewIds.tvToolbarTitle);
        toolbarTitle.setText(getString(R.string.reset_password));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            userId = bundle.getString("userId", "0");
        }
        ((ImageView) findCachedView(ViewIds.ibBack)).setOnClickListener(v -> onBackPressed());
        ((AppCompatButton) findCachedView(ViewIds.btSubmit)).setOnClickListener(v -> {
            // Both fields are read at click time and passed as typed, with no check here that they
            // match.
            String password = ((EditText) findCachedView(ViewIds.etPassword)).getText().toString();
            String confirmPassword = ((EditText) findCachedView(ViewIds.etConfirmPassword)).getText().toString();
            viewModel.resetPassword("", userId, password, confirmPassword);
        });
        // Ties the observer to this activity's lifecycle.
        viewModel.genericData.observe(this, new ResetPasswordObserver<>(this));
    }

    /**
     * Takes the screen as a parameter and uses screen.activity, which onCreate sets, as the toast
     * context.
     */
    public static final void handleResetState(ResetPasswordActivity screen, Resource resource) {
        // Resource state: 0 = loading, 1 = response received, 2 = failure
        switch (resource.status.ordinal()) {
            case 0: {
                // Skips the dialog once the activity is destroyed, since a dialog needs a live
                // window to show in.
                if (!screen.isDestroyed()) {
                    // The dialog lives in a shared static field and is created only if none
                    // exists, so repeated loading updates reuse one dialog instead of stacking new
                    // ones.
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = new Dialog(screen);
                    }
                    LoadingDialogHolder.dialog.setContentView(R.layout.dialog_fullscreen_loading);
                    Window window = LoadingDialogHolder.dialog.getWindow();
                    ActivityUtils.setWindowBackground(0, window);
                    LoadingDialogHolder.dialog.setCancelable(false);
                    LoadingDialogHolder.dialog.show();
                }
                break;
            }
            case 1: {
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog.dismiss();
                    // Cleared after dismiss so that the next loading update builds a fresh dialog
                    // bound to the current screen.
                    LoadingDialogHolder.dialog = null;
                }
                GenericResponse response = (GenericResponse) resource.data;
                // Success needs code200 to be set and equal to the response status. Otherwise,
                // including when code200 is null, the message is shown as an error and the screen
                // stays open.
                if (Constants.code200 != null && response.getStatus() == Constants.code200) {
                    Toasty.success(screen.activity, response.getMessage(), 1, true).show();
                    // RESULT_OK is set before finish so that the activity which started this
                    // screen receives it.
                    screen.setResult(RESULT_OK);
                    screen.finish();
                } else {
                    Toasty.error(screen.activity, response.getMessage(), 1, true).show();
                }
                break;
            }
            case 2: {
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog.dismiss();
                    LoadingDialogHolder.dialog = null;
                }
                Toasty.error(screen.activity, resource.message, 1, true).show();
                break;
            }
            default:
                break;
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // For example, the first lookup of ViewIds.btSubmit calls findViewById and stores the
        // view, and later lookups return the stored one. A null result is stored too, but because
        // it reads back as null it is looked up again next time.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
