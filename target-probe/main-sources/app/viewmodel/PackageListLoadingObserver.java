package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores its argument and passes packageListResource.loading() to packageList.setValue. The field is
 * read on each call, and a null field never returns normally.
 */
public final class PackageListLoadingObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageListLoadingObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        PackageViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<PackageListResponse>> liveData = viewModel.packageList;
        Resource<PackageListResponse> resource = viewModel.packageListResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
