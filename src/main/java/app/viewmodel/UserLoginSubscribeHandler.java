package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.UserLoginResponse;

import j.p.p_2;
import n.p.c.f;

public final class UserLoginSubscribeHandler<T> implements l.a.l.b {
    public final AppDataViewModel viewModel;

    public UserLoginSubscribeHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * Posts userLoginResource.loading() to userLogin. The cast argument is never read. If
     * userLoginResource is null, the method ends in a throw.
     */
    @Override
    public void a(Object o) {
        l.a.j.b it = (l.a.j.b) o;
        p_2<Resource<UserLoginResponse>> userLogin = this.viewModel.userLogin;
        Resource<UserLoginResponse> resource = this.viewModel.userLoginResource;
        if (resource != null) {
            userLogin.i(resource.loading());
        } else {
            f.e();
            throw null;
        }
    }
}
