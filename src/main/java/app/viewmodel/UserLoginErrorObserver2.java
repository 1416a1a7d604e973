package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;

/**
 * Error callback for login. The Throwable, the template and userLogin go to the same helper call
 * the other error callbacks use.
 */
public final class UserLoginErrorObserver2<T> implements l.a.l.b {
    public final AppDataViewModel viewModel;

    public UserLoginErrorObserver2(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        j.p.p_2<Resource<UserLoginResponse>> status = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        // A null userLoginResource skips the helper, and throw null raises NullPointerException.
        if (resource != null) {
            c.c.a.a.a.r(throwable, "throwable", resource, throwable, status);
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
