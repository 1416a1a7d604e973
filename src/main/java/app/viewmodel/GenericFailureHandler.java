/*
 * Turns a Throwable given to this RxJava Consumer into an error value on PackageViewModel's
 * paymentVerification LiveData, the same LiveData GenericSubscribeHandler sets to loading.
 */
package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class GenericFailureHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public GenericFailureHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * The error counterpart of GenericSuccessHandler: it posts paymentResource.error(throwable) to
     * paymentVerification. EnrollmentErrorHandler writes enrollmentResult instead. A null
     * paymentResource leads to a throw.
     */
    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException for any argument that is not a Throwable, even though
        // the class is declared generic in T.
        Throwable throwable = (Throwable) o;
        MutableLiveData<Resource<GenericResponse>> paymentVerification = this.viewModel.paymentVerification;
        Resource<GenericResponse> resource = this.viewModel.paymentResource;
        if (resource != null) {
            // Throws on a null throwable before setValue runs, so paymentVerification keeps its
            // prior value. setValue itself must be called on the main thread.
            Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
            paymentVerification.setValue(resource.error(throwable));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
