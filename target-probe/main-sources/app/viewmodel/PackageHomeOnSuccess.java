package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.HomeResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes homeResource.success(result) to homeData. Anything but a HomeResponse throws
 * ClassCastException; a null homeResource never returns normally.
 */
public final class PackageHomeOnSuccess<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageHomeOnSuccess(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object o) {
        HomeResponse result = (HomeResponse) o;
        PackageViewModel packageViewModel = this.viewModel;
        MutableLiveData<Resource<HomeResponse>> liveData = packageViewModel.homeData;
        Resource<HomeResponse> resource = packageViewModel.homeResource;
        if (resource != null) {
            liveData.setValue(resource.success(result));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
