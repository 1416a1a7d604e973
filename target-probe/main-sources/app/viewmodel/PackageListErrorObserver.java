package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.PackageListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PackageListErrorObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageListErrorObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Only a Throwable is accepted; anything else throws ClassCastException. The same th goes
        // to postError twice, once paired with the "throwable" label.
        Throwable th = (Throwable) o;
        PackageViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<PackageListResponse>> liveData = viewModel.packageList;
        Resource<PackageListResponse> resource = viewModel.packageListResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
