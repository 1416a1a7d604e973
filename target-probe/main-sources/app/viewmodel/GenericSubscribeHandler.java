package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class GenericSubscribeHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public GenericSubscribeHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts paymentResource.loading() to paymentVerification, which GenericSuccessHandler and
     * GenericFailureHandler also write. A null paymentResource leads to a throw.
     */
    @Override
    public void accept(Object o) {
        Disposable it = (Disposable) o;
        MutableLiveData<Resource<GenericResponse>> paymentVerification = this.viewModel.paymentVerification;
        Resource<GenericResponse> resource = this.viewModel.paymentResource;
        if (resource != null) {
            paymentVerification.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
