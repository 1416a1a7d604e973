/*
 * Dialog callback that, on confirmation, asks the API to delete one library entry and feeds the
 * request's progress into the fragment's PackageViewModel; cancelling does nothing.
 */
package app.packages.alert;

import app.network.ApiService;
import app.viewmodel.EnrollmentLoadingObserver;
import app.viewmodel.EnrollmentSuccessObserver;
import app.viewmodel.EnrollmentErrorHandler;
import app.viewmodel.PackageViewModel;

import com.fenrero.App;
import com.fenrero.pojo.PackageHandler;
import com.fenrero.ui.dialogs.AlertMessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PackageAlertCallback implements AlertMessageDialog.Callback {
    public final LibraryFragment fragment;
    public final int position;
    public final PackageHandler packageItem;

    @Override
    public void onConfirm() {
        // The row position is stored before the request starts, so it is already set when any
        // result callback runs.
        fragment.selectedPosition = position;
        PackageViewModel viewModel = fragment.viewModel;
        String id = String.valueOf(packageItem.getLibrary_id());
        ApiService apiService = App.getApiService();
        // The subscription is kept in viewModel.disposable; the work runs on io and results arrive
        // on the main thread.
        viewModel.disposable = apiService.deleteLibrary(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new EnrollmentLoadingObserver<>(viewModel))
                .subscribe(new EnrollmentSuccessObserver<>(viewModel), new EnrollmentErrorHandler<>(viewModel));
    }

    @Override
    public void onCancel() {
    }

    public PackageAlertCallback(LibraryFragment fragment, int position, PackageHandler packageItem) {
        this.fragment = fragment;
        this.position = position;
        this.packageItem = packageItem;
    }
}
