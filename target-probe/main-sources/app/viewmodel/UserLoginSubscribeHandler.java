package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.UserLoginResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class UserLoginSubscribeHandler<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public UserLoginSubscribeHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * Posts userLoginResource.loading() to userLogin. The cast argument is never read. If
     * userLoginResource is null, the method ends in a throw.
     */
    @Override
    public void accept(Object o) {
        Disposable it = (Disposable) o;
        MutableLiveData<Resource<UserLoginResponse>> userLogin = this.viewModel.userLogin;
        Resource<UserLoginResponse> resource = this.viewModel.userLoginResource;
        if (resource != null) {
            userLogin.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
