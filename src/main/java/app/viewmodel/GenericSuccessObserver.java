package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.GenericResponse;
import j.p.p_2;
import l.a.l.b;

public final class GenericSuccessObserver<T> implements b {
    public final DashboardViewModel viewModel;

    public GenericSuccessObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // Unlike the other success observers, this one uses ActivityUtils.postSuccess and passes
        // the response twice, once after the "result" label. Input that is not a GenericResponse
        // throws ClassCastException.
        GenericResponse genericResponse = (GenericResponse) o;
        DashboardViewModel viewModel = this.viewModel;
        p_2<Resource<GenericResponse>> liveData = viewModel.genericResult;
        Resource<GenericResponse> resource = viewModel.genericResource;
        if (resource != null) {
            ActivityUtils.postSuccess(genericResponse, "result", resource, genericResponse, liveData);
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
