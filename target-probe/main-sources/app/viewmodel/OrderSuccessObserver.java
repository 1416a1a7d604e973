package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSuccessObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public OrderSuccessObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Anything but an OrderResponse throws ClassCastException, while null is accepted. The
        // result goes to orderData through orderResource.success, with orderResource read on each
        // call.
        OrderResponse orderResponse = (OrderResponse) o;
        PackageViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<OrderResponse>> liveData = viewModel.orderData;
        Resource<OrderResponse> resource = viewModel.orderResource;
        if (resource != null) {
            liveData.setValue(resource.success(orderResponse));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
