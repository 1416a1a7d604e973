package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.GenericResponse;
import j.p.p_2;
import l.a.l.b;

/**
 * Targets DashboardViewModel.genericResult, not AppDataViewModel.genericData. It ignores its
 * argument and reads genericResource on each call; a null value never returns normally.
 */
public final class GenericLoadingObserver<T> implements b {
    public final DashboardViewModel viewModel;

    public GenericLoadingObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        DashboardViewModel viewModel = this.viewModel;
        p_2<Resource<GenericResponse>> liveData = viewModel.genericResult;
        Resource<GenericResponse> resource = viewModel.genericResource;
        if (resource != null) {
            liveData.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
