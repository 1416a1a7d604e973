package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import j.p.p_2;
import n.p.c.f;

public final class AuthGenericSuccessHandler<T> implements l.a.l.b {
    public final AppDataViewModel viewModel;

    public AuthGenericSuccessHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * The argument is cast to l.a.j.b and never read. genericResource.loading() is posted to
     * genericData. No response value is used, and a null genericResource leads to a throw.
     */
    @Override
    public void a(Object o) {
        l.a.j.b it = (l.a.j.b) o;
        p_2<Resource<GenericResponse>> genericData = this.viewModel.genericData;
        Resource<GenericResponse> resource = this.viewModel.genericResource;
        if (resource != null) {
            genericData.i(resource.loading());
        } else {
            f.e();
            throw null;
        }
    }
}
