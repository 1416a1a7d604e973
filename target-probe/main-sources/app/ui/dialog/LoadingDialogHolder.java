package app.ui.dialog;

import android.app.Dialog;

/**
 * One static dialog slot shared across the process. It starts null.
 */
public final class LoadingDialogHolder {
    public static Dialog dialog;
}
