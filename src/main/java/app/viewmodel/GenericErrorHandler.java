package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import j.p.p_2;
import n.p.c.f;

public final class GenericErrorHandler<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public GenericErrorHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void a(Object o) {
        // Wraps the Throwable with enrollmentResource.error and posts it to enrollmentResult. An
        // argument that is not a Throwable fails the cast, and a null enrollmentResource leads to
        // a throw.
        Throwable throwable = (Throwable) o;
        p_2<Resource<GenericResponse>> enrollmentResult = this.viewModel.enrollmentResult;
        Resource<GenericResponse> resource = this.viewModel.enrollmentResource;
        if (resource != null) {
            f.b(throwable, "throwable");
            enrollmentResult.i(resource.error(throwable));
        } else {
            f.e();
            throw null;
        }
    }
}
