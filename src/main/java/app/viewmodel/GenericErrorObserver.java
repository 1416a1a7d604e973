package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.GenericResponse;

/**
 * Error callback for the dashboard's generic request. The argument must be a Throwable, or the
 * cast fails with ClassCastException.
 */
public final class GenericErrorObserver<T> implements l.a.l.b {
    public final DashboardViewModel viewModel;

    public GenericErrorObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        DashboardViewModel dashboardViewModel = this.viewModel;
        j.p.p_2<Resource<GenericResponse>> status = dashboardViewModel.genericResult;
        Resource<GenericResponse> resource = dashboardViewModel.genericResource;
        // With a null genericResource nothing reaches genericResult, and throw null raises
        // NullPointerException.
        if (resource != null) {
            c.c.a.a.a.r(throwable, "throwable", resource, throwable, status);
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
