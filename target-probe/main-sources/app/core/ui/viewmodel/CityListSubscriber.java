package app.core.ui.viewmodel;

import app.network.Resource;
import app.viewmodel.AppDataViewModel;
import com.fenrero.pojo.CityListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores its argument and passes cityListResource.loading() to cityList.setValue; the error side
 * is app.viewmodel.CityListErrorObserver. A null cityListResource never returns normally.
 */
public final class CityListSubscriber<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public CityListSubscriber(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<CityListResponse>> liveData = appDataViewModel.cityList;
        Resource<CityListResponse> resource = appDataViewModel.cityListResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
