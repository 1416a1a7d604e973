package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.NotificationListResponse;
import j.p.p_2;
import l.a.l.b;

public final class NotificationListSuccessObserver<T> implements b {
    public final DashboardViewModel viewModel;

    public NotificationListSuccessObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // The argument must be a NotificationListResponse, or the cast throws ClassCastException;
        // null passes. It is wrapped by notificationResource.success, and that field is read fresh
        // each time this runs.
        NotificationListResponse notificationListResponse = (NotificationListResponse) o;
        DashboardViewModel viewModel = this.viewModel;
        p_2<Resource<NotificationListResponse>> liveData = viewModel.notificationList;
        Resource<NotificationListResponse> resource = viewModel.notificationResource;
        if (resource != null) {
            liveData.i(resource.success(notificationListResponse));
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
