package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import j.p.p_2;
import n.p.c.f;

public final class GenericFailureHandler<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public GenericFailureHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * The error counterpart of GenericSuccessHandler: it posts paymentResource.error(throwable) to
     * paymentVerification. GenericErrorHandler writes enrollmentResult instead. A null
     * paymentResource leads to a throw.
     */
    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        p_2<Resource<GenericResponse>> paymentVerification = this.viewModel.paymentVerification;
        Resource<GenericResponse> resource = this.viewModel.paymentResource;
        if (resource != null) {
            f.b(throwable, "throwable");
            paymentVerification.i(resource.error(throwable));
        } else {
            f.e();
            throw null;
        }
    }
}
