/*
 * An RxJava error consumer that ends PackageViewModel's enrollmentResult stream. It reads the view
 * model's fields each time it runs, so it always uses the current template. It sets the ERROR
 * value directly with setValue, and so must run on the main thread.
 */
package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class EnrollmentErrorHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public EnrollmentErrorHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object o) {
        // Wraps the Throwable with enrollmentResource.error and posts it to enrollmentResult. An
        // argument that is not a Throwable fails the cast, and a null enrollmentResource leads to
        // a throw.
        Throwable throwable = (Throwable) o;
        // Both fields are read at call time, not at construction, so a template swapped in later
        // is honoured.
        MutableLiveData<Resource<GenericResponse>> enrollmentResult = this.viewModel.enrollmentResult;
        Resource<GenericResponse> resource = this.viewModel.enrollmentResource;
        if (resource != null) {
            // Throws if the item is null, before any value is set.
            Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
            enrollmentResult.setValue(resource.error(throwable));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
