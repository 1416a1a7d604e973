package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.GenericResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the loading state of enrollmentResource to enrollmentResult, the same step as the
 * first callback in enrollInPackage.
 */
public final class EnrollmentLoadingObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public EnrollmentLoadingObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object disposable) {
        PackageViewModel packageViewModel = this.viewModel;
        MutableLiveData<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
        Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
        // A null template never returns normally: throw null raises NullPointerException.
        if (resource != null) {
            status.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
