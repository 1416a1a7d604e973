package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.CouponCodeResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class CouponCodeErrorHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public CouponCodeErrorHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts couponResource.error(throwable) to couponCode, the stream the other CouponCode
     * handlers also write. A null couponResource leads to a throw and posts nothing.
     */
    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        MutableLiveData<Resource<CouponCodeResponse>> couponCode = this.viewModel.couponCode;
        Resource<CouponCodeResponse> resource = this.viewModel.couponResource;
        if (resource != null) {
            Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
            couponCode.setValue(resource.error(throwable));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
