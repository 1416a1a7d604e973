package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.CityListResponse;
import j.p.p_2;
import l.a.l.b;

public final class CityListErrorObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public CityListErrorObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        // The argument must be a Throwable, or this cast throws ClassCastException.
        Throwable th = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<CityListResponse>> liveData = appDataViewModel.cityList;
        Resource<CityListResponse> resource = appDataViewModel.cityListResource;
        if (resource != null) {
            // th is passed twice, once after the "throwable" label. A null cityListResource takes
            // the else branch, which never returns normally.
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
