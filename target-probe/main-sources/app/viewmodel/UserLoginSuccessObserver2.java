package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.UserLoginResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success callback for login. It wraps the response with the template's success and hands the
 * result to userLogin.
 */
public final class UserLoginSuccessObserver2<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public UserLoginSuccessObserver2(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        // Any other argument type fails here with ClassCastException, while a null argument passes
        // the cast.
        UserLoginResponse result = (UserLoginResponse) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<UserLoginResponse>> status = appDataViewModel.userLogin;
        Resource<UserLoginResponse> resource = appDataViewModel.userLoginResource;
        if (resource != null) {
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            Resource success = resource.success(result);
            status.setValue(success);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
