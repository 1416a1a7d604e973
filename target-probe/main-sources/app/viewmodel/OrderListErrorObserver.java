package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.OrderListResponse;
import androidx.lifecycle.MutableLiveData;
import app.util.ActivityUtils;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for the order list. The argument must be a Throwable, or the cast fails with
 * ClassCastException.
 */
public final class OrderListErrorObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public OrderListErrorObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        DashboardViewModel dashboardViewModel = this.viewModel;
        MutableLiveData<Resource<OrderListResponse>> status = dashboardViewModel.orderList;
        Resource<OrderListResponse> resource = dashboardViewModel.orderListResource;
        // A null orderListResource skips the helper, and throw null raises NullPointerException.
        if (resource != null) {
            ActivityUtils.postError(throwable, "throwable", resource, throwable, status);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
