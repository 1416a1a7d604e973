package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;
import j.p.p_2;
import l.a.l.b;

/**
 * Ignores its argument and passes userLoginResource.loading() to userLogin.i. The resource is read
 * on each call; if it is null, the method never returns normally.
 */
public final class UserLoginLoadingObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public UserLoginLoadingObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<UserLoginResponse>> liveData = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        if (resource != null) {
            liveData.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
