package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.GenericResponse;
import androidx.lifecycle.MutableLiveData;
import app.util.ActivityUtils;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success callback for enrollment, matching the success branch in enrollInPackage. The response,
 * the template and enrollmentResult go to one helper call.
 */
public final class EnrollmentSuccessObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public EnrollmentSuccessObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object o) {
        // Any argument other than a GenericResponse fails here with ClassCastException.
        GenericResponse result = (GenericResponse) o;
        PackageViewModel packageViewModel = this.viewModel;
        MutableLiveData<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
        Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
        if (resource != null) {
            ActivityUtils.postSuccess(result, "result", resource, result, status);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
