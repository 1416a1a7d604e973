package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderListResponse;

/**
 * Success callback for the order list. success is called on orderListResource, which
 * DashboardViewModel starts as a LOADING Resource.
 */
public final class OrderListSuccessObserver<T> implements l.a.l.b {
    public final DashboardViewModel viewModel;

    public OrderListSuccessObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public void a(Object o) {
        // This cast throws ClassCastException if the argument is not an OrderListResponse; null
        // passes the cast.
        OrderListResponse result = (OrderListResponse) o;
        DashboardViewModel dashboardViewModel = this.viewModel;
        j.p.p_2<Resource<OrderListResponse>> status = dashboardViewModel.orderList;
        Resource<OrderListResponse> resource = dashboardViewModel.orderListResource;
        if (resource != null) {
            n.p.c.f.b(result, "result");
            Resource success = resource.success(result);
            status.i(success);
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
