package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the loading state of userLoginResource to userLogin. Both fields are read from the
 * view model on every call, not at construction.
 */
public final class UserLoginLoadingObserver2<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public UserLoginLoadingObserver2(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object disposable) {
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<UserLoginResponse>> status = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        // A null template never returns normally: throw null raises NullPointerException.
        if (resource != null) {
            status.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
