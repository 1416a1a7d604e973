/*
 * Turns a successful response into the success state on the same genericData that the loading and
 * failure handlers write to. The screen therefore sees loading, then success or error.
 */
package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.GenericResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class AuthGenericResultHandler<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public AuthGenericResultHandler(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    /**
     * Casts the argument to GenericResponse and posts genericResource.success(result) to
     * genericData. Any other argument type fails the cast. A null genericResource leads to a
     * throw.
     */
    @Override
    public void accept(Object o) {
        GenericResponse result = (GenericResponse) o;
        MutableLiveData<Resource<GenericResponse>> genericData = this.viewModel.genericData;
        Resource<GenericResponse> resource = this.viewModel.genericResource;
        if (resource != null) {
            // A null result throws here before anything is posted, so genericData keeps its
            // earlier state.
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            genericData.setValue(resource.success(result));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
