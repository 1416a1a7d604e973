package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.GenericResponse;

/**
 * Success callback for enrollment, matching the success branch in enrollInPackage. The response,
 * the template and enrollmentResult go to one helper call.
 */
public final class EnrollmentSuccessObserver<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public EnrollmentSuccessObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void a(Object o) {
        // Any argument other than a GenericResponse fails here with ClassCastException.
        GenericResponse result = (GenericResponse) o;
        PackageViewModel packageViewModel = this.viewModel;
        j.p.p_2<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
        Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
        if (resource != null) {
            c.c.a.a.a.l(result, "result", resource, result, status);
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
