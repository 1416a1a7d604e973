/*
 * Shows the login screen, sends four click targets to one listener class that tells them apart by
 * an action number, and registers an observer on the view model's login result. handleLoginState
 * turns a result into one of three outcomes, chosen by the status ordinal. State 0 shows a shared
 * loading dialog kept in a static holder. State 1 dismisses that dialog and, on a matching status
 * code, saves the user and opens the home screen, otherwise shows a toast. State 2 dismisses the
 * dialog and shows the error message. Views are looked up once through a lazily built id-to-view
 * map.
 */
package com.fenrero.ui.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ViewIds;
import app.util.ActivityUtils;
import app.network.Resource;
import app.session.Constants;
import app.session.UserPrefs;
import app.ui.dialog.LoadingDialogHolder;
import app.login.LoginObserver;
import app.viewmodel.AppDataViewModel;

import com.fenrero.pojo.UserLoginResponse;
import com.fenrero.ui.activity.home.HomeActivity;
import com.testpaperlive.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import es.dmoral.toasty.Toasty;

public final class LoginActivity extends AppCompatActivity {
    /**
     * Maps a view id to its view; it is created on the first lookup in _$_findCachedViewById.
     */
    public HashMap viewIdCache;
    /**
     * Set to this in onCreate; handleLoginState uses it as the context for toasts and navigation.
     */
    public AppCompatActivity activity;
    public AppDataViewModel viewModel;

    public static final void start(Activity mActivity, Bundle bundle) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // Starts the screen for a result under the login request code; the string argument is the
        // constant's name.
        ActivityUtils.startForResult(Constants.REQUEST_CODE_LOGIN, "Constants.REQUEST_CODE_LOGIN", mActivity, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        activity = this;

        // A provider built on this activity scopes the view model to it, so the view model
        // outlives configuration changes.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(AppDataViewModel.class);

        AppCompatTextView tvToolbarTitle = (AppCompatTextView) _$_findCachedViewById(ViewIds.tvToolbarTitle);
        tvToolbarTitle.setText(getString(R.string.login_in));

        AppCompatButton btLogin = (AppCompatButton) _$_findCachedViewById(ViewIds.btLogin);
        // Each listener gets an action number from 0 to 3 plus this activity; LoginClickListener
        // decides what each number does.
        btLogin.setOnClickListener(new LoginClickListener(0, this));

        AppCompatButton btSingup = (AppCompatButton) _$_findCachedViewById(ViewIds.btSingup);
        btSingup.setOnClickListener(new LoginClickListener(1, this));

        ImageView ibBack = (ImageView) _$_findCachedViewById(ViewIds.ibBack);
        ibBack.setOnClickListener(new LoginClickListener(2, this));

        AppCompatTextView tvForgotPassword = (AppCompatTextView) _$_findCachedViewById(ViewIds.tvForgotPassword);
        tvForgotPassword.setOnClickListener(new LoginClickListener(3, this));

        AppDataViewModel appDataViewModel = viewModel;
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        appDataViewModel.userLogin.observe(this, new LoginObserver<>(this));
    }

    public static final void handleLoginState(LoginActivity loginActivity, Resource resource) {
        int i = resource.status.ordinal();
        // Ordinal 0 shows the loading dialog. A destroyed activity has no window to attach a
        // Dialog to, so the method returns early.
        if (i == 0) {
            if (loginActivity.isDestroyed()) {
                return;
            }

            // The dialog is reused if one already exists, so repeated loading states show one
            // dialog instead of stacking several.
            if (LoadingDialogHolder.dialog == null) {
                LoadingDialogHolder.dialog = new Dialog(loginActivity);
            }

            Dialog dialog = LoadingDialogHolder.dialog;
            dialog.setContentView(R.layout.dialog_fullscreen_loading);

            final Window window = dialog.getWindow();
            int color = Color.TRANSPARENT;
            ActivityUtils.setWindowBackground(color, window);

            // The dialog is not cancelable, so back presses and outside taps cannot close it while
            // the request runs.
            dialog.setCancelable(false);

            dialog.show();
        } else if (i == 1) {
            Dialog dialog = LoadingDialogHolder.dialog;
            if (dialog != null) {
                dialog.dismiss();
                // The static reference is cleared after dismissal, so the next loading state
                // builds a new Dialog on the current activity.
                LoadingDialogHolder.dialog = null;
            }

            Object data = resource.data;
            // The result data must be a UserLoginResponse; any other type throws
            // ClassCastException here.
            UserLoginResponse userLoginResponse = (UserLoginResponse) data;
            int status = userLoginResponse.getStatus();
            Integer code200 = Constants.code200;

            // Succeeds only when Constants.code200 is set and the response status equals it; any
            // other status, or a null constant, falls through to the error toast.
            if (code200 != null && status == code200.intValue()) {
                UserPrefs.getInstance().saveUserDetails(userLoginResponse.getData());

                Bundle bundle = new Bundle();
                bundle.putBoolean("isShowBack", false);

                AppCompatActivity appCompatActivity = loginActivity.activity;
                // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on
                // the home screen cannot return here.
                ActivityUtils.startActivityWithFlags(appCompatActivity, HomeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                return;
            }

            AppCompatActivity appCompatActivity = loginActivity.activity;
            // The duration 1 is Toast.LENGTH_LONG, and true shows Toasty's error icon.
            Toasty.error(appCompatActivity, userLoginResponse.getMessage(), 1, true).show();
        } else if (i == 2) {
            // Ordinal 2 is a failed request; its message comes from the Resource itself, not from
            // a parsed response.
            Dialog dialog = LoadingDialogHolder.dialog;
            if (dialog != null) {
                dialog.dismiss();
                LoadingDialogHolder.dialog = null;
            }

            AppCompatActivity appCompatActivity = loginActivity.activity;
            Toasty.error(appCompatActivity, resource.message, 1, true).show();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (viewIdCache == null) {
            viewIdCache = new HashMap();
        }
        View view = (View) viewIdCache.get(id);
        // A null result from findViewById is stored too, but get returns null for it, so that id
        // is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewIdCache.put(id, view);
        }
        return view;
    }
}
