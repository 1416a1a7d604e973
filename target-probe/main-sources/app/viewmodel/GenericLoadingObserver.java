package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.GenericResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Targets DashboardViewModel.genericResult, not AppDataViewModel.genericData. It ignores its
 * argument and reads genericResource on each call; a null value never returns normally.
 */
public final class GenericLoadingObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public GenericLoadingObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        DashboardViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<GenericResponse>> liveData = viewModel.genericResult;
        Resource<GenericResponse> resource = viewModel.genericResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
