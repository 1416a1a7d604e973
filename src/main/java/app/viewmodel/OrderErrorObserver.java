package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.OrderResponse;
import j.p.p_2;
import l.a.l.b;

public final class OrderErrorObserver<T> implements b {
    public final PackageViewModel viewModel;

    public OrderErrorObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // Anything other than a Throwable throws ClassCastException here. orderResource is read on
        // each call; if it is null, the else branch never returns normally.
        Throwable th = (Throwable) o;
        PackageViewModel viewModel = this.viewModel;
        p_2<Resource<OrderResponse>> liveData = viewModel.orderData;
        Resource<OrderResponse> resource = viewModel.orderResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
