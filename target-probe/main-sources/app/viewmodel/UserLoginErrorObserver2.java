package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;
import androidx.lifecycle.MutableLiveData;
import app.util.ActivityUtils;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for login. The Throwable, the template and userLogin go to the same helper call
 * the other error callbacks use.
 */
public final class UserLoginErrorObserver2<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public UserLoginErrorObserver2(AppDataViewModel appDataViewModel) {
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
