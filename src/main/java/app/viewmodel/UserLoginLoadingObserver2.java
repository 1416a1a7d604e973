package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;

/**
 * Publishes the loading state of userLoginResource to userLogin. Both fields are read from the
 * view model on every call, not at construction.
 */
public final class UserLoginLoadingObserver2<T> implements l.a.l.b {
    public final AppDataViewModel viewModel;

    public UserLoginLoadingObserver2(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object disposable) {
        AppDataViewModel appDataViewModel = this.viewModel;
        j.p.p_2<Resource<UserLoginResponse>> status = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        // A null template never returns normally: throw null raises NullPointerException.
        if (resource != null) {
            status.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
