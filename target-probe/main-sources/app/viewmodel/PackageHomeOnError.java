package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.HomeResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes homeResource.error(th) to homeData through ActivityUtils.postError. A null homeResource
 * never returns normally.
 */
public final class PackageHomeOnError<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageHomeOnError(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        PackageViewModel packageViewModel = this.viewModel;
        MutableLiveData<Resource<HomeResponse>> liveData = packageViewModel.homeData;
        Resource<HomeResponse> resource = packageViewModel.homeResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
