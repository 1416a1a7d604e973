package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;
import androidx.lifecycle.MutableLiveData;
import app.util.ActivityUtils;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for login. The argument must be a Throwable, or the cast fails with
 * ClassCastException.
 */
public final class UserLoginFailureObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public UserLoginFailureObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<UserLoginResponse>> status = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        // A null userLoginResource skips the helper, and throw null raises NullPointerException.
        if (resource != null) {
            ActivityUtils.postError(throwable, "throwable", resource, throwable, status);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
