package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.UserLoginResponse;
import j.p.p_2;
import l.a.l.b;

public final class UserLoginErrorObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public UserLoginErrorObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        // This casts to Throwable, so other argument types throw ClassCastException.
        // userLoginResource is fetched at call time; a null value takes the branch that never
        // returns normally.
        Throwable th = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<UserLoginResponse>> liveData = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
