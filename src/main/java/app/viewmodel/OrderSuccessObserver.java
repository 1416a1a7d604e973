package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderResponse;
import j.p.p_2;
import l.a.l.b;

public final class OrderSuccessObserver<T> implements b {
    public final PackageViewModel viewModel;

    public OrderSuccessObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // Anything but an OrderResponse throws ClassCastException, while null is accepted. The
        // result goes to orderData through orderResource.success, with orderResource read on each
        // call.
        OrderResponse orderResponse = (OrderResponse) o;
        PackageViewModel viewModel = this.viewModel;
        p_2<Resource<OrderResponse>> liveData = viewModel.orderData;
        Resource<OrderResponse> resource = viewModel.orderResource;
        if (resource != null) {
            liveData.i(resource.success(orderResponse));
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
