package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.NotificationListResponse;
import j.p.p_2;
import l.a.l.b;

public final class NotificationListErrorObserver<T> implements b {
    public final DashboardViewModel viewModel;

    public NotificationListErrorObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // An argument that is not a Throwable throws ClassCastException. The error reaches
        // notificationList through postError, which receives th twice; a null notificationResource
        // never returns normally.
        Throwable th = (Throwable) o;
        DashboardViewModel viewModel = this.viewModel;
        p_2<Resource<NotificationListResponse>> liveData = viewModel.notificationList;
        Resource<NotificationListResponse> resource = viewModel.notificationResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
