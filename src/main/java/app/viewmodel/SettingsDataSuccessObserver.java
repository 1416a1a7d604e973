package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.SettingsDataResponse;
import j.p.p_2;
import l.a.l.b;

public final class SettingsDataSuccessObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public SettingsDataSuccessObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        // Other types throw ClassCastException, but null is let through to success().
        // AppDataViewModel's constructor fills settingsDataResource, so it stays non-null unless
        // reassigned.
        SettingsDataResponse settingsDataResponse = (SettingsDataResponse) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<SettingsDataResponse>> liveData = appDataViewModel.settingsData;
        Resource<SettingsDataResponse> resource = appDataViewModel.settingsDataResource;
        if (resource != null) {
            liveData.i(resource.success(settingsDataResponse));
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
