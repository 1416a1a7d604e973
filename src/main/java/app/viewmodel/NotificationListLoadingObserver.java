package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.NotificationListResponse;
import j.p.p_2;
import l.a.l.b;

/**
 * Ignores its argument and passes notificationResource.loading() to notificationList.i. The field
 * is notificationResource, not notificationListResource, and it is read on each call.
 */
public final class NotificationListLoadingObserver<T> implements b {
    public final DashboardViewModel viewModel;

    public NotificationListLoadingObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        DashboardViewModel viewModel = this.viewModel;
        p_2<Resource<NotificationListResponse>> liveData = viewModel.notificationList;
        Resource<NotificationListResponse> resource = viewModel.notificationResource;
        if (resource != null) {
            liveData.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
