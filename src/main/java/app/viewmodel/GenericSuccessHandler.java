package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import j.p.p_2;
import n.p.c.f;

public final class GenericSuccessHandler<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public GenericSuccessHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts paymentResource.success(result) to paymentVerification. It does not touch
     * enrollmentResult, the stream GenericErrorHandler writes. If paymentResource is null, the
     * method throws after the if.
     */
    @Override
    public void a(Object o) {
        GenericResponse result = (GenericResponse) o;
        p_2<Resource<GenericResponse>> paymentVerification = this.viewModel.paymentVerification;
        Resource<GenericResponse> resource = this.viewModel.paymentResource;
        if (resource != null) {
            f.b(result, "result");
            paymentVerification.i(resource.success(result));
            return;
        }
        f.e();
        throw null;
    }
}
