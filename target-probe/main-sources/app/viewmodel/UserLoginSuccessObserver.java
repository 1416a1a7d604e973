package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class UserLoginSuccessObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public UserLoginSuccessObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        // Any argument that is not a UserLoginResponse throws ClassCastException here, before
        // userLogin is touched. A null argument passes through to success().
        UserLoginResponse userLoginResponse = (UserLoginResponse) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<UserLoginResponse>> liveData = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        if (resource != null) {
            liveData.setValue(resource.success(userLoginResponse));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
