package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores its argument and passes orderResource.loading() to orderData.setValue. orderResource is read on
 * each call, and a null value never returns normally.
 */
public final class OrderLoadingObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public OrderLoadingObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        PackageViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<OrderResponse>> liveData = viewModel.orderData;
        Resource<OrderResponse> resource = viewModel.orderResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
