package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.SettingsDataResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * The argument is ignored. settingsDataResource starts as a LOADING resource from
 * AppDataViewModel's constructor; only a later null assignment reaches the else branch, which
 * never returns normally.
 */
public final class SettingsDataLoadingObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public SettingsDataLoadingObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<SettingsDataResponse>> liveData = appDataViewModel.settingsData;
        Resource<SettingsDataResponse> resource = appDataViewModel.settingsDataResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
