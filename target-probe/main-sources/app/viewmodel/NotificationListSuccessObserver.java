package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.NotificationListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListSuccessObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public NotificationListSuccessObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // The argument must be a NotificationListResponse, or the cast throws ClassCastException;
        // null passes. It is wrapped by notificationResource.success, and that field is read fresh
        // each time this runs.
        NotificationListResponse notificationListResponse = (NotificationListResponse) o;
        DashboardViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<NotificationListResponse>> liveData = viewModel.notificationList;
        Resource<NotificationListResponse> resource = viewModel.notificationResource;
        if (resource != null) {
            liveData.setValue(resource.success(notificationListResponse));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
