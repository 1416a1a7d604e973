package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.SettingsDataResponse;
import j.p.p_2;
import l.a.l.b;

/**
 * The argument is ignored. settingsDataResource starts as a LOADING resource from
 * AppDataViewModel's constructor; only a later null assignment reaches the else branch, which
 * never returns normally.
 */
public final class SettingsDataLoadingObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public SettingsDataLoadingObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<SettingsDataResponse>> liveData = appDataViewModel.settingsData;
        Resource<SettingsDataResponse> resource = appDataViewModel.settingsDataResource;
        if (resource != null) {
            liveData.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
