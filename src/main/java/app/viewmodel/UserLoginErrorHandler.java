package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.UserLoginResponse;

import j.p.p_2;
import n.p.c.f;

public final class UserLoginErrorHandler<T> implements l.a.l.b {
    public final AppDataViewModel viewModel;

    public UserLoginErrorHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * Posts userLoginResource.error(throwable) to userLogin. An argument that is not a Throwable
     * fails the cast, and a null userLoginResource leads to a throw.
     */
    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        p_2<Resource<UserLoginResponse>> userLogin = this.viewModel.userLogin;
        Resource<UserLoginResponse> resource = this.viewModel.userLoginResource;
        if (resource != null) {
            f.b(throwable, "throwable");
            userLogin.i(resource.error(throwable));
        } else {
            f.e();
            throw null;
        }
    }
}
