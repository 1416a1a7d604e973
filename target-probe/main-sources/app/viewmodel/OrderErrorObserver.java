package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.OrderResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class OrderErrorObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public OrderErrorObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Anything other than a Throwable throws ClassCastException here. orderResource is read on
        // each call; if it is null, the else branch never returns normally.
        Throwable th = (Throwable) o;
        PackageViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<OrderResponse>> liveData = viewModel.orderData;
        Resource<OrderResponse> resource = viewModel.orderResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
