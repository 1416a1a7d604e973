package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.GenericResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class GenericSuccessObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public GenericSuccessObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Unlike the other success observers, this one uses ActivityUtils.postSuccess and passes
        // the response twice, once after the "result" label. Input that is not a GenericResponse
        // throws ClassCastException.
        GenericResponse genericResponse = (GenericResponse) o;
        DashboardViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<GenericResponse>> liveData = viewModel.genericResult;
        Resource<GenericResponse> resource = viewModel.genericResource;
        if (resource != null) {
            ActivityUtils.postSuccess(genericResponse, "result", resource, genericResponse, liveData);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
