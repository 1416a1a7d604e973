package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PackageListSuccessObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageListSuccessObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // The argument must be a PackageListResponse, or this cast throws ClassCastException. A
        // null argument passes the cast and goes to success() unchanged.
        PackageListResponse packageListResponse = (PackageListResponse) o;
        PackageViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<PackageListResponse>> liveData = viewModel.packageList;
        Resource<PackageListResponse> resource = viewModel.packageListResource;
        if (resource != null) {
            liveData.setValue(resource.success(packageListResponse));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
