package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.UserLoginResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class UserLoginSuccessHandler<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public UserLoginSuccessHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * Posts userLoginResource.success(result) to userLogin, the same stream the other UserLogin
     * handlers write. If userLoginResource is null, the method skips the early return and throws.
     */
    @Override
    public void accept(Object o) {
        UserLoginResponse result = (UserLoginResponse) o;
        MutableLiveData<Resource<UserLoginResponse>> userLogin = this.viewModel.userLogin;
        Resource<UserLoginResponse> resource = this.viewModel.userLoginResource;
        if (resource != null) {
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            userLogin.setValue(resource.success(result));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
