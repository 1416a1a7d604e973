package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderResponse;
import j.p.p_2;
import l.a.l.b;

/**
 * Ignores its argument and passes orderResource.loading() to orderData.i. orderResource is read on
 * each call, and a null value never returns normally.
 */
public final class OrderLoadingObserver<T> implements b {
    public final PackageViewModel viewModel;

    public OrderLoadingObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        PackageViewModel viewModel = this.viewModel;
        p_2<Resource<OrderResponse>> liveData = viewModel.orderData;
        Resource<OrderResponse> resource = viewModel.orderResource;
        if (resource != null) {
            liveData.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
