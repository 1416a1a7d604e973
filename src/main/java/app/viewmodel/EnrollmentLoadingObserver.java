package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.GenericResponse;

/**
 * Publishes the loading state of enrollmentResource to enrollmentResult, the same step as the
 * first callback in enrollInPackage.
 */
public final class EnrollmentLoadingObserver<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public EnrollmentLoadingObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void a(Object disposable) {
        PackageViewModel packageViewModel = this.viewModel;
        j.p.p_2<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
        Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
        // A null template never returns normally: throw null raises NullPointerException.
        if (resource != null) {
            status.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
