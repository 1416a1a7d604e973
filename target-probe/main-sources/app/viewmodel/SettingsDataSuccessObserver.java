package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.SettingsDataResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDataSuccessObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public SettingsDataSuccessObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        // Other types throw ClassCastException, but null is let through to success().
        // AppDataViewModel's constructor fills settingsDataResource, so it stays non-null unless
        // reassigned.
        SettingsDataResponse settingsDataResponse = (SettingsDataResponse) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<SettingsDataResponse>> liveData = appDataViewModel.settingsData;
        Resource<SettingsDataResponse> resource = appDataViewModel.settingsDataResource;
        if (resource != null) {
            liveData.setValue(resource.success(settingsDataResponse));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
