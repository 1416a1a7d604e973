/*
 * Reacts to each package-list status for HomePackageFragment through one full-screen dialog held
 * in the static LoadingDialogHolder.dialog. LOADING creates or reuses that dialog, while SUCCESS
 * and ERROR dismiss it and clear the holder. A 200 response replaces the fragment's list, redraws
 * its adapter and stores the packages in its database under the sub-category id; 501 clears the
 * session and returns to LandingActivity.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.Window;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.network.Resource;
import app.ui.dialog.LoadingDialogHolder;
import app.session.Constants;
import app.session.UserPrefs;
import app.util.ActivityUtils;

import com.fenrero.pojo.PackageListResponse;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.testpaperlive.R;

import es.dmoral.toasty.Toasty;

/**
 * Shows the full screen loading dialog while packages load and applies the result to the fragment.
 */
public final class PackageStatusObserver<T> implements Observer<Resource<? extends PackageListResponse>> {

    /**
     * The fragment whose activity, list, adapter, database helper and sub-category this observer
     * reads and updates.
     */
    public final HomePackageFragment fragment;

    public PackageStatusObserver(HomePackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<? extends PackageListResponse> resourcePackageListResponse) {
        switch (resourcePackageListResponse.status) {
            case LOADING:
                // A dialog can't be shown for a destroyed activity, so loading is skipped then.
                if (!fragment.activity.isDestroyed()) {
                    // An existing holder dialog is reused, so repeated LOADING states show one
                    // dialog rather than a stack of them.
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = new Dialog(fragment.activity);
                    }
                    LoadingDialogHolder.dialog.setContentView(R.layout.dialog_fullscreen_loading);
                    Window window = LoadingDialogHolder.dialog.getWindow();
                    ActivityUtils.setWindowBackground(0, window);
                    // The dialog is not cancelable, so only a later SUCCESS or ERROR state removes
                    // it.
                    LoadingDialogHolder.dialog.setCancelable(false);
                    LoadingDialogHolder.dialog.show();
                }
                break;
            case SUCCESS: {
                Dialog dialog = LoadingDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    // Nulling the holder makes the next LOADING build a fresh dialog for the
                    // current activity.
                    LoadingDialogHolder.dialog = null;
                }
                PackageListResponse response = resourcePackageListResponse.data;
                int status = response.getStatus();
                // The boxed codes are null-checked before the comparison unboxes them.
                if (Constants.code501 != null && status == Constants.code501) {
                    Toasty.error(fragment.activity, response.getMessage(), Toast.LENGTH_LONG, true).show();
                    UserPrefs.getInstance().clearSession();
                    LandingActivity.start(fragment.activity, null, true);
                } else if (Constants.code200 != null && status == Constants.code200) {
                    fragment.packages.clear();
                    fragment.packages.addAll(response.getData());
                    fragment.packageAdapter.notifyDataSetChanged();
                    // The same list goes to the database, keyed by the sub-category id.
                    fragment.databaseHelper.replacePackages(response.getData(), fragment.subCategory.getId());
                } else {
                    Toasty.error(fragment.activity, response.getMessage(), Toast.LENGTH_LONG, true).show();
                }
                break;
            }
            case ERROR: {
                Dialog dialog = LoadingDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    LoadingDialogHolder.dialog = null;
                }
                Toasty.error(fragment.activity, resourcePackageListResponse.message, Toast.LENGTH_LONG, true).show();
                break;
            }
        }
    }
}
