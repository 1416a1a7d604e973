package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;
import j.p.p_2;
import l.a.l.b;

public final class UserLoginSuccessObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public UserLoginSuccessObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        // Any argument that is not a UserLoginResponse throws ClassCastException here, before
        // userLogin is touched. A null argument passes through to success().
        UserLoginResponse userLoginResponse = (UserLoginResponse) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<UserLoginResponse>> liveData = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        if (resource != null) {
            liveData.i(resource.success(userLoginResponse));
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
