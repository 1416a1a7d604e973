/*
 * Reads genericData and genericResource from the view model when accept runs, not when the handler
 * is built, so genericResource only has to be set before an error arrives. setValue ties this call
 * to the main thread.
 */
package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.GenericResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for the requests that report on genericData (change password, signup, resend
 * OTP): passes genericResource.error(th) to genericData through ActivityUtils.postError. A null
 * genericResource never returns normally.
 */
public final class AuthGenericFailureHandler<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public AuthGenericFailureHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        // Only throwables are expected here; any other argument fails the cast.
        Throwable th = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<GenericResponse>> liveData = appDataViewModel.genericData;
        Resource<GenericResponse> resource = appDataViewModel.genericResource;
        if (resource != null) {
            // th is both the checked value and the error, so a null throwable throws a
            // NullPointerException labelled "throwable" and nothing is posted.
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
