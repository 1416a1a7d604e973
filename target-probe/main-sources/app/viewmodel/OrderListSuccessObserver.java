package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success callback for the order list. success is called on orderListResource, which
 * DashboardViewModel starts as a LOADING Resource.
 */
public final class OrderListSuccessObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public OrderListSuccessObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public void accept(Object o) {
        // This cast throws ClassCastException if the argument is not an OrderListResponse; null
        // passes the cast.
        OrderListResponse result = (OrderListResponse) o;
        DashboardViewModel dashboardViewModel = this.viewModel;
        MutableLiveData<Resource<OrderListResponse>> status = dashboardViewModel.orderList;
        Resource<OrderListResponse> resource = dashboardViewModel.orderListResource;
        if (resource != null) {
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            Resource success = resource.success(result);
            status.setValue(success);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
