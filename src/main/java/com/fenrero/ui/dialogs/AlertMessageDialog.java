package com.fenrero.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Alert message dialog.
 */
public final class AlertMessageDialog implements LifecycleObserver {
  /**
   * Single shared instance. onActivityDestroy only fires if it is registered as a lifecycle
   * observer.
   */
  public static final AlertMessageDialog INSTANCE = new AlertMessageDialog();

  /**
   * This is static and shared by every caller, and nothing resets it, so the show methods ask the
   * given activity whether it is destroyed instead.
   */
  public static boolean isDestroyed = false;

  /**
   * Alert messages
   *
   * @param activity       the activity
   * @param title          the title
   * @param message        the message
   * @param buttonText     the button text
   * @param negativeString the negative string
   * @param callBack       the call back
   */
  public static final void showMessage(
          Activity activity,
          String title,
          String message,
          String buttonText,
          String negativeString,
          AlertMessageDialog.Callback callBack) {
    // A null message throws here, before the destroyed check, even when no dialog would be
    // shown.
    Intrinsics.checkNotNullParameter(message, "message");
    if (!activity.isDestroyed()) {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);


      // A null or empty title leaves the dialog without a title.
      if (!TextUtils.isEmpty(title)) {
        alertDialog.setTitle(title);
      }
      alertDialog.setMessage(message);

      // The positive button is always added, and type 0 maps to onConfirm.
      alertDialog.setPositiveButton(buttonText, (DialogInterface.OnClickListener) (new ButtonClickListener(0, callBack)));

      if (!TextUtils.isEmpty(negativeString)) {
        // negativeString is the label, and the button exists only when it is given. Type 1 maps
        // to onCancel.
        alertDialog.setNegativeButton(negativeString, (DialogInterface.OnClickListener) (new ButtonClickListener(1, callBack)));
      }

      Dialog d = alertDialog.create();
      Intrinsics.checkNotNullExpressionValue(d, "alertDialog.create()");
      d.show();
    }
  }

  /**
   * Show message cancelable.
   *
   * @param activity           the activity
   * @param title              the title
   * @param message            the message
   * @param buttonText         the button text
   * @param negativeString     the negative string
   * @param callBack           the call back
   * @param isCancelableOutSide the is cancelable out side
   */
  public static final void showMessageCancelable(
          Activity activity,
          String title,
          String message,
          String buttonText,
          String negativeString,
          AlertMessageDialog.Callback callBack,
          boolean isCancelableOutSide) {
    Intrinsics.checkNotNullParameter(message, "message");
    if (!activity.isDestroyed()) {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);


      if (!TextUtils.isEmpty(title)) {
        alertDialog.setTitle(title);
      }
      alertDialog.setMessage(message);

      alertDialog.setPositiveButton(buttonText, (DialogInterface.OnClickListener) (new ActionClickListener(0, callBack)));

      if (!TextUtils.isEmpty(negativeString)) {
        alertDialog.setNegativeButton(negativeString, (DialogInterface.OnClickListener) (new ActionClickListener(1, callBack)));
      }

      Dialog d = alertDialog.create();
      Intrinsics.checkNotNullExpressionValue(d, "alertDialog.create()");
      // No cancel listener is set, so an outside touch or back press closes the dialog without
      // calling either callback.
      d.setCanceledOnTouchOutside(isCancelableOutSide);
      d.show();
    }
  }

  /**
   * Shows a dialog whose two buttons both act: positiveText calls onConfirm, negativeText calls
   * onCancel. With isCancelable false, back and outside touches cannot close it without a choice.
   */
  public static final void showMessageWithAction(
          Activity activity,
          String title,
          String message,
          String positiveText,
          String negativeText,
          AlertMessageDialog.Callback callBack,
          boolean isCancelable) {
    Intrinsics.checkNotNullParameter(message, "message");
    if (!activity.isDestroyed()) {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

      if (!TextUtils.isEmpty(title)) {
        alertDialog.setTitle(title);
      }
      alertDialog.setMessage(message);
      alertDialog.setPositiveButton(positiveText, new ActionClickListener(0, callBack));
      alertDialog.setNegativeButton(negativeText, new ActionClickListener(1, callBack));
      alertDialog.setCancelable(isCancelable);

      Dialog d = alertDialog.create();
      d.show();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onActivityDestroy() {
    isDestroyed = true;
  }

  public interface Callback {
    /**
     * On confirm.
     */
    void onConfirm();

    /**
     * On cancel.
     */
    void onCancel();
  }
}
