package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.SettingsDataResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDataErrorObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public SettingsDataErrorObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        // AppDataViewModel's constructor gives settingsDataResource a LOADING value, so the else
        // branch runs only after it is set to null.
        Throwable th = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<SettingsDataResponse>> liveData = appDataViewModel.settingsData;
        Resource<SettingsDataResponse> resource = appDataViewModel.settingsDataResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
