package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderListResponse;

/**
 * Publishes the loading state of orderListResource to orderList. Both fields are read from the
 * view model on every call.
 */
public final class OrderListLoadingObserver<T> implements l.a.l.b {
    public final DashboardViewModel viewModel;

    public OrderListLoadingObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public void a(Object disposable) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        j.p.p_2<Resource<OrderListResponse>> status = dashboardViewModel.orderList;
        Resource<OrderListResponse> resource = dashboardViewModel.orderListResource;
        // A null template never returns normally: throw null raises NullPointerException.
        if (resource != null) {
            status.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
