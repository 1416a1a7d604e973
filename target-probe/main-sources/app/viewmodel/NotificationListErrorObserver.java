package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.NotificationListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListErrorObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public NotificationListErrorObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // An argument that is not a Throwable throws ClassCastException. The error reaches
        // notificationList through postError, which receives th twice; a null notificationResource
        // never returns normally.
        Throwable th = (Throwable) o;
        DashboardViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<NotificationListResponse>> liveData = viewModel.notificationList;
        Resource<NotificationListResponse> resource = viewModel.notificationResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
