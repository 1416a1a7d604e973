package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.CouponCodeResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CouponCodeSubscribeHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public CouponCodeSubscribeHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts couponResource.loading() to couponCode. A null couponResource leads to a throw, and
     * nothing is posted.
     */
    @Override
    public void accept(Object o) {
        Disposable it = (Disposable) o;
        MutableLiveData<Resource<CouponCodeResponse>> couponCode = this.viewModel.couponCode;
        Resource<CouponCodeResponse> resource = this.viewModel.couponResource;
        if (resource != null) {
            couponCode.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
