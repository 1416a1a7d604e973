package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores its argument and passes userLoginResource.loading() to userLogin.setValue. The resource is read
 * on each call; if it is null, the method never returns normally.
 */
public final class UserLoginLoadingObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public UserLoginLoadingObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<UserLoginResponse>> liveData = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
