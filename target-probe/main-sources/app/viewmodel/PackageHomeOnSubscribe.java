package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.HomeResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores its argument and passes homeResource.loading() to homeData.setValue. The field is read on
 * each call, and a null field never returns normally.
 */
public final class PackageHomeOnSubscribe<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageHomeOnSubscribe(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object o) {
        PackageViewModel packageViewModel = this.viewModel;
        MutableLiveData<Resource<HomeResponse>> liveData = packageViewModel.homeData;
        Resource<HomeResponse> resource = packageViewModel.homeResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
