/*
 * Runs the settings screen on top of BaseActivity. initData inflates the layout and creates
 * AppDataViewModel, initViews stores the activity in appActivity, initObservers wires the clicks
 * and observes viewModel.genericData, and initListeners fills in the toolbar title and version
 * text. ClickHandler and the logout callback reach the activity through getHostActivity. Each
 * Resource posted to genericData reaches the static handleViewState, which shows or dismisses the
 * dialog kept in the shared LoadingDialogHolder.dialog field and acts on the server's reply.
 * getCachedView looks up each view once and keeps it in viewCache.
 */
package com.fenrero.ui.activity.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ViewIds;
import app.util.NetworkUtils;
import app.network.Resource;
import app.session.Constants;
import app.session.DatabaseHelper;
import app.session.UserPrefs;
import app.ui.base.BaseActivity;
import app.ui.dialog.LoadingDialogHolder;
import app.viewmodel.AppDataViewModel;
import app.util.ActivityUtils;

import com.fenrero.pojo.GenericResponse;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.fenrero.ui.dialogs.AlertMessageDialog;
import com.testpaperlive.R;

import java.util.HashMap;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings screen with links to the legal pages, a store review, logout and back. Confirming
 * logout calls the view model's logout, and handleViewState handles the result.
 */
public final class SettingsActivity extends BaseActivity {
    /**
     * Set in initData. initObservers and the logout confirmation dereference it, so it must exist
     * before they run.
     */
    public AppDataViewModel viewModel;
    /**
     * Raw map from boxed view id to the View found for it, created lazily by getCachedView.
     */
    public HashMap viewCache;

    @Override
    public void initViews() {
        // getHostActivity, ClickHandler and handleViewState read appActivity and throw
        // NullPointerException where it is null, so this must be set before any click or
        // view-model result arrives.
        appActivity = this;
    }

    @Override
    public void initObservers() {
        ((AppCompatTextView) getCachedView(ViewIds.tvPrivacyPolicy)).setOnClickListener(new ClickHandler(0, this));
        ((AppCompatTextView) getCachedView(ViewIds.tvTermsOfServices)).setOnClickListener(new ClickHandler(1, this));
        ((AppCompatTextView) getCachedView(ViewIds.tvLeaveAreview)).setOnClickListener(new ClickHandler(2, this));
        ((AppCompatTextView) getCachedView(ViewIds.tvLogout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AlertMessageDialog alertMessageDialog = AlertMessageDialog.INSTANCE;
                Activity activity = SettingsActivity.this;
                String string = activity.getString(R.string.logout_account);
                String string2 = SettingsActivity.this.getString(R.string.are_you_sure_logout);
                String string3 = SettingsActivity.this.getString(R.string.yes);
                String string4 = SettingsActivity.this.getString(R.string.cancel);
                alertMessageDialog.showMessage(activity, string, string2, string3, string4, new AlertMessageDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        AppCompatActivity host = SettingsActivity.getHostActivity(SettingsActivity.this);
                        // Without a connection, logout is not called and an error toast appears on
                        // appActivity instead.
                        if (NetworkUtils.isNetworkAvailable(host)) {
                            viewModel.logout();
                        } else {
                            SettingsActivity activity = SettingsActivity.this;
                            Activity mActivity = activity.appActivity;
                            if (mActivity == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            String message = activity.getString(R.string.error_network_connection);
                            Toasty.error(mActivity, message, 1, true).show();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        ((ImageView) getCachedView(ViewIds.ibBack)).setOnClickListener(new ClickHandler(3, this));

        // The observer is bound to this activity's lifecycle, so a value posted while the screen
        // is stopped is delivered once it is active again. Delivery ends when the activity is
        // destroyed.
        viewModel.genericData
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(Object obj) {
                        Resource it = (Resource) obj;
                        SettingsActivity.handleViewState(
                                SettingsActivity.this, it
                        );
                    }
                });
    }

    @Override
    public void initListeners() {
        TextView tvToolbarTitle = (AppCompatTextView) getCachedView(ViewIds.tvToolbarTitle);
        tvToolbarTitle.setText(getString(R.string.settings));
        try {
            // Looks up this app's own package. If NameNotFoundException is thrown, the stack trace
            // is printed and the version text keeps its layout value.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            String versionCode = String.valueOf(pInfo.versionCode);
            AppCompatTextView tvAppVersion = (AppCompatTextView) getCachedView(ViewIds.tvAppVersion);
            // Joins the app_version string, versionName, a dot and versionCode; e.g. versionName
            // "2.3" with versionCode 17 appends "2.3.17" after the label.
            StringBuilder versionBuilder = new StringBuilder();
            versionBuilder.append(getString(R.string.app_version));
            versionBuilder.append(versionName);
            versionBuilder.append(".");
            versionBuilder.append(versionCode);
            tvAppVersion.setText(versionBuilder.toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        setContentView(R.layout.activity_settings);
        // A ViewModelProvider scoped to this activity returns the same AppDataViewModel across
        // configuration changes, so genericData and its last value outlast a rotation.
        viewModel = new ViewModelProvider(this).get(AppDataViewModel.class);
    }

    /**
     * Static accessor used by ClickHandler and the logout callback. It returns appActivity as it
     * is, which may be null.
     */
    public static final AppCompatActivity getHostActivity(SettingsActivity activity) {
        return activity.appActivity;
    }

    /**
     * The switch runs on the ordinal of it.status: 0 shows the loading dialog, 1 handles a
     * GenericResponse taken from it.data, and 2 shows it.message as an error. A null Resource, or
     * a null data or message in its branch, throws NullPointerException. Any other ordinal does
     * nothing.
     */
    public static final void handleViewState(SettingsActivity activity, Resource it) {
        String message;
        AppCompatActivity hostActivity;
        if (it == null) Intrinsics.throwNpe();

        switch (it.status.ordinal()) {

            case 0: {
                hostActivity = activity.appActivity;
                if (hostActivity == null) Intrinsics.throwNpe();

                // The dialog is built and shown only while appActivity is not destroyed. An
                // existing LoadingDialogHolder.dialog is reused rather than replaced, even if
                // another screen created it.
                if (!hostActivity.isDestroyed()) {
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = new Dialog(hostActivity);
                    }

                    Dialog dialog = LoadingDialogHolder.dialog;
                    if (dialog == null) Intrinsics.throwNpe();
                    dialog.setContentView(R.layout.dialog_fullscreen_loading);
                    dialog = LoadingDialogHolder.dialog;
                    if (dialog == null) Intrinsics.throwNpe();
                    Window window = dialog.getWindow();
                    if (window == null) Intrinsics.throwNpe();

                    // The window is made transparent and the dialog non-cancelable, so the back
                    // key cannot hide it. It stays until a dismiss, such as the ones in branches 1
                    // and 2.
                    ActivityUtils.setWindowBackground(Color.TRANSPARENT, window);
                    dialog = LoadingDialogHolder.dialog;
                    if (dialog == null) Intrinsics.throwNpe();
                    dialog.setCancelable(false);
                    dialog = LoadingDialogHolder.dialog;
                    if (dialog == null) Intrinsics.throwNpe();
                    dialog.show();
                }
                break;
            }

            case 1: {
                // Dismissing the shared dialog and clearing the field means the next loading state
                // builds a fresh Dialog for the current activity.
                Dialog dialog = LoadingDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    LoadingDialogHolder.dialog = null;
                }

                Object data = it.data;
                if (data == null) Intrinsics.throwNpe();

                GenericResponse response = (GenericResponse) data;
                int status = response.getStatus();
                Integer sessionExpiredStatus = Constants.code501;
                // A status equal to Constants.code501 shows the message and goes to
                // LandingActivity without clearing the session or the tables. If code501 is null,
                // this branch is skipped.
                if (sessionExpiredStatus == null || status != sessionExpiredStatus.intValue()) {
                    status = response.getStatus();
                    Integer successStatus = Constants.code200;
                    if (successStatus != null && status == successStatus.intValue()) {
                        // On code200, the stored session and the local tables are cleared before
                        // LandingActivity starts.
                        UserPrefs.getInstance().clearSession();
                        (new DatabaseHelper(activity)).clearTables();
                        hostActivity = activity.appActivity;
                        if (hostActivity == null) Intrinsics.throwNpe();
                        Class clazz2 = LandingActivity.class;
                        // When these flags are set on the launch intent, the existing task is
                        // cleared, this screen included, so back cannot return to settings.
                        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        ActivityUtils.startActivityWithFlags(hostActivity, clazz2, flags);
                        hostActivity = activity.appActivity;
                        if (hostActivity == null) Intrinsics.throwNpe();

                        message = response.getMessage();

                        Toasty.success(hostActivity, message, 1, true).show();
                        return;
                    }

                    // Any other status, including code200 when that constant is null, falls
                    // through to an error toast with the server's message.
                    hostActivity = activity.appActivity;
                    if (hostActivity == null) Intrinsics.throwNpe();

                    message = response.getMessage();

                } else {
                    hostActivity = activity.appActivity;
                    if (hostActivity == null) Intrinsics.throwNpe();

                    message = response.getMessage();

                    ActivityUtils.showToast(hostActivity, message, 1, true);
                    hostActivity = activity.appActivity;
                    if (hostActivity == null) Intrinsics.throwNpe();

                    Class clazz = LandingActivity.class;
                    int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                    ActivityUtils.startActivityWithFlags(hostActivity, clazz, flags);
                    return;
                }

                Toasty.error(hostActivity, message, 1, true).show();
                break;
            }

            case 2: {
                Dialog dialog = LoadingDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    LoadingDialogHolder.dialog = null;
                }

                // A failed request shows it.message from the Resource, not a GenericResponse
                // message.
                hostActivity = activity.appActivity;
                if (hostActivity == null) Intrinsics.throwNpe();

                message = it.message;
                if (message == null) Intrinsics.throwNpe();

                Toasty.error(hostActivity, message, 1, true).show();
            }
        }

    }

    /**
     * A null result from findViewById is stored too. Because get then returns null again, each
     * later call for that id searches the view hierarchy again.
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
