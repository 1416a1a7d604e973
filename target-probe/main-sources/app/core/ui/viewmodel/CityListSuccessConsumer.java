package app.core.ui.viewmodel;

import app.network.Resource;
import app.viewmodel.AppDataViewModel;
import com.fenrero.pojo.CityListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes cityListResource.success(result) to cityList. Anything but a CityListResponse throws
 * ClassCastException; a null cityListResource never returns normally.
 */
public final class CityListSuccessConsumer<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public CityListSuccessConsumer(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        CityListResponse result = (CityListResponse) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<CityListResponse>> liveData = appDataViewModel.cityList;
        Resource<CityListResponse> resource = appDataViewModel.cityListResource;
        if (resource != null) {
            liveData.setValue(resource.success(result));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
