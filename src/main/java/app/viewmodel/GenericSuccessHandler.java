package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class GenericSuccessHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public GenericSuccessHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts paymentResource.success(result) to paymentVerification. It does not touch
     * enrollmentResult, the stream EnrollmentErrorHandler writes. If paymentResource is null, the
     * method throws after the if.
     */
    @Override
    public void accept(Object o) {
        GenericResponse result = (GenericResponse) o;
        MutableLiveData<Resource<GenericResponse>> paymentVerification = this.viewModel.paymentVerification;
        Resource<GenericResponse> resource = this.viewModel.paymentResource;
        if (resource != null) {
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            paymentVerification.setValue(resource.success(result));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
