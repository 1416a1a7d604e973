/*
 * Takes the subscription's Disposable, as a subscribe callback does, and marks genericData as
 * loading before any response arrives. Like the result and failure handlers, it reads
 * genericResource from the view model only at call time.
 */
package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AuthGenericLoadingHandler<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public AuthGenericLoadingHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * The argument is cast to Disposable and never read. genericResource.loading() is posted to
     * genericData. No response value is used, and a null genericResource leads to a throw.
     */
    @Override
    public void accept(Object o) {
        Disposable it = (Disposable) o;
        MutableLiveData<Resource<GenericResponse>> genericData = this.viewModel.genericData;
        Resource<GenericResponse> resource = this.viewModel.genericResource;
        if (resource != null) {
            // setValue requires the main thread, so this callback must run there.
            genericData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
