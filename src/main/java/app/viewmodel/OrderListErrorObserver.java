package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderListResponse;

/**
 * Error callback for the order list. The argument must be a Throwable, or the cast fails with
 * ClassCastException.
 */
public final class OrderListErrorObserver<T> implements l.a.l.b {
    public final DashboardViewModel viewModel;

    public OrderListErrorObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        DashboardViewModel dashboardViewModel = this.viewModel;
        j.p.p_2<Resource<OrderListResponse>> status = dashboardViewModel.orderList;
        Resource<OrderListResponse> resource = dashboardViewModel.orderListResource;
        // A null orderListResource skips the helper, and throw null raises NullPointerException.
        if (resource != null) {
            c.c.a.a.a.r(throwable, "throwable", resource, throwable, status);
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
