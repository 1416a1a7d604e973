package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.CityListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class CityListErrorObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public CityListErrorObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        // The argument must be a Throwable, or this cast throws ClassCastException.
        Throwable th = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<CityListResponse>> liveData = appDataViewModel.cityList;
        Resource<CityListResponse> resource = appDataViewModel.cityListResource;
        if (resource != null) {
            // th is passed twice, once after the "throwable" label. A null cityListResource takes
            // the else branch, which never returns normally.
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
