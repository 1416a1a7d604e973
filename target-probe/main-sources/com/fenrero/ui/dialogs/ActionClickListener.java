package com.fenrero.ui.dialogs;

import android.content.DialogInterface;

public final class ActionClickListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Type 0 confirms and type 1 cancels. Any other type throws NullPointerException. Which button
    // was pressed is ignored.
    switch (this.type) {
      default:
        throw null;
      case 1:
        ((AlertMessageDialog.Callback) this.callback).onCancel();
        dialog.dismiss();
        return;
      case 0:
        ((AlertMessageDialog.Callback) this.callback).onConfirm();
        dialog.dismiss();
        return;
    }
  }

  public final int type;
  public final Object callback;

  public ActionClickListener(int type, Object callback) {
    this.type = type;
    this.callback = callback;
  }
}
