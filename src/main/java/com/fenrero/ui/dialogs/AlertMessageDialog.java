package com.fenrero.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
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
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);


      // A null or empty title leaves the dialog without a title.
      if (!TextUtils.isEmpty(title)) {
        builder.setTitle(title);
      }
      builder.setMessage(message);

      // The positive button is always added, and type 0 maps to onConfirm.
      builder.setPositiveButton(buttonText, new ButtonClickListener(0, callBack));

      if (!TextUtils.isEmpty(negativeString)) {
        // negativeString is the label, and the button exists only when it is given. Type 1 maps
        // to onCancel.
        builder.setNegativeButton(negativeString, new ButtonClickListener(1, callBack));
      }

      Dialog dialog = builder.create();
      Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
      dialog.show();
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
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);


      if (!TextUtils.isEmpty(title)) {
        builder.setTitle(title);
      }
      builder.setMessage(message);

      builder.setPositiveButton(buttonText, new ActionClickListener(0, callBack));

      if (!TextUtils.isEmpty(negativeString)) {
        builder.setNegativeButton(negativeString, new ActionClickListener(1, callBack));
      }

      Dialog dialog = builder.create();
      Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
      // No cancel listener is set, so an outside touch or back press closes the dialog without
      // calling either callback.
      dialog.setCanceledOnTouchOutside(isCancelableOutSide);
      dialog.show();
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
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);

      if (!TextUtils.isEmpty(title)) {
        builder.setTitle(title);
      }
      builder.setMessage(message);
      builder.setPositiveButton(positiveText, new ActionClickListener(0, callBack));
      builder.setNegativeButton(negativeText, new ActionClickListener(1, callBack));
      builder.setCancelable(isCancelable);

      Dialog dialog = builder.create();
      dialog.show();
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
