package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.CouponCodeResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class CouponCodeSuccessHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public CouponCodeSuccessHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts couponResource.success(result) to couponCode and returns early. Execution only reaches
     * the code after the if when couponResource is null, and then it throws.
     */
    @Override
    public void accept(Object o) {
        CouponCodeResponse result = (CouponCodeResponse) o;
        MutableLiveData<Resource<CouponCodeResponse>> couponCode = this.viewModel.couponCode;
        Resource<CouponCodeResponse> resource = this.viewModel.couponResource;
        if (resource != null) {
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            couponCode.setValue(resource.success(result));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
