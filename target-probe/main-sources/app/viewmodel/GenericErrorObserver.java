package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.GenericResponse;
import androidx.lifecycle.MutableLiveData;
import app.util.ActivityUtils;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for the dashboard's generic request. The argument must be a Throwable, or the
 * cast fails with ClassCastException.
 */
public final class GenericErrorObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public GenericErrorObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        DashboardViewModel dashboardViewModel = this.viewModel;
        MutableLiveData<Resource<GenericResponse>> status = dashboardViewModel.genericResult;
        Resource<GenericResponse> resource = dashboardViewModel.genericResource;
        // With a null genericResource nothing reaches genericResult, and throw null raises
        // NullPointerException.
        if (resource != null) {
            ActivityUtils.postError(throwable, "throwable", resource, throwable, status);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
