package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the loading state of orderListResource to orderList. Both fields are read from the
 * view model on every call.
 */
public final class OrderListLoadingObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public OrderListLoadingObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public void accept(Object disposable) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        MutableLiveData<Resource<OrderListResponse>> status = dashboardViewModel.orderList;
        Resource<OrderListResponse> resource = dashboardViewModel.orderListResource;
        // A null template never returns normally: throw null raises NullPointerException.
        if (resource != null) {
            status.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
