package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import j.p.p_2;
import n.p.c.f;

public final class AuthGenericErrorHandler<T> implements l.a.l.b {
    public final AppDataViewModel viewModel;

    public AuthGenericErrorHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * Casts the argument to GenericResponse and posts genericResource.success(result) to
     * genericData. Any other argument type fails the cast. A null genericResource leads to a
     * throw.
     */
    @Override
    public void a(Object o) {
        GenericResponse result = (GenericResponse) o;
        p_2<Resource<GenericResponse>> genericData = this.viewModel.genericData;
        Resource<GenericResponse> resource = this.viewModel.genericResource;
        if (resource != null) {
            f.b(result, "result");
            genericData.i(resource.success(result));
            return;
        }
        f.e();
        throw null;
    }
}
