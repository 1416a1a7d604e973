package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.SettingsDataResponse;
import j.p.p_2;
import l.a.l.b;

public final class SettingsDataErrorObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public SettingsDataErrorObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        // AppDataViewModel's constructor gives settingsDataResource a LOADING value, so the else
        // branch runs only after it is set to null.
        Throwable th = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<SettingsDataResponse>> liveData = appDataViewModel.settingsData;
        Resource<SettingsDataResponse> resource = appDataViewModel.settingsDataResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
