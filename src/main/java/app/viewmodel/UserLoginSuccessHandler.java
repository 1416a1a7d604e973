package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.UserLoginResponse;

import j.p.p_2;
import n.p.c.f;

public final class UserLoginSuccessHandler<T> implements l.a.l.b {
    public final AppDataViewModel viewModel;

    public UserLoginSuccessHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * Posts userLoginResource.success(result) to userLogin, the same stream the other UserLogin
     * handlers write. If userLoginResource is null, the method skips the early return and throws.
     */
    @Override
    public void a(Object o) {
        UserLoginResponse result = (UserLoginResponse) o;
        p_2<Resource<UserLoginResponse>> userLogin = this.viewModel.userLogin;
        Resource<UserLoginResponse> resource = this.viewModel.userLoginResource;
        if (resource != null) {
            f.b(result, "result");
            userLogin.i(resource.success(result));
            return;
        }
        f.e();
        throw null;
    }
}
