package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;

/**
 * Success callback for login. It wraps the response with the template's success and hands the
 * result to userLogin.
 */
public final class UserLoginSuccessObserver2<T> implements l.a.l.b {
    public final AppDataViewModel viewModel;

    public UserLoginSuccessObserver2(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        // Any other argument type fails here with ClassCastException, while a null argument passes
        // the cast.
        UserLoginResponse result = (UserLoginResponse) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        j.p.p_2<Resource<UserLoginResponse>> status = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        if (resource != null) {
            n.p.c.f.b(result, "result");
            Resource success = resource.success(result);
            status.i(success);
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
