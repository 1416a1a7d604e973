package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.UserLoginResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class UserLoginErrorHandler<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public UserLoginErrorHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * Posts userLoginResource.error(throwable) to userLogin. An argument that is not a Throwable
     * fails the cast, and a null userLoginResource leads to a throw.
     */
    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        MutableLiveData<Resource<UserLoginResponse>> userLogin = this.viewModel.userLogin;
        Resource<UserLoginResponse> resource = this.viewModel.userLoginResource;
        if (resource != null) {
            Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
            userLogin.setValue(resource.error(throwable));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
