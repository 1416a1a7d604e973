package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import j.p.p_2;
import n.p.c.f;

public final class GenericSubscribeHandler<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public GenericSubscribeHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts paymentResource.loading() to paymentVerification, which GenericSuccessHandler and
     * GenericFailureHandler also write. A null paymentResource leads to a throw.
     */
    @Override
    public void a(Object o) {
        l.a.j.b it = (l.a.j.b) o;
        p_2<Resource<GenericResponse>> paymentVerification = this.viewModel.paymentVerification;
        Resource<GenericResponse> resource = this.viewModel.paymentResource;
        if (resource != null) {
            paymentVerification.i(resource.loading());
        } else {
            f.e();
            throw null;
        }
    }
}
