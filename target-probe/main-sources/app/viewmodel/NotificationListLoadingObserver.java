package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.NotificationListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores its argument and passes notificationResource.loading() to notificationList.setValue. The field
 * is notificationResource, not notificationListResource, and it is read on each call.
 */
public final class NotificationListLoadingObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public NotificationListLoadingObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        DashboardViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<NotificationListResponse>> liveData = viewModel.notificationList;
        Resource<NotificationListResponse> resource = viewModel.notificationResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
