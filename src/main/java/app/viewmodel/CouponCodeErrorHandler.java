package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.CouponCodeResponse;

import j.p.p_2;
import n.p.c.f;

public final class CouponCodeErrorHandler<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public CouponCodeErrorHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts couponResource.error(throwable) to couponCode, the stream the other CouponCode
     * handlers also write. A null couponResource leads to a throw and posts nothing.
     */
    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        p_2<Resource<CouponCodeResponse>> couponCode = this.viewModel.couponCode;
        Resource<CouponCodeResponse> resource = this.viewModel.couponResource;
        if (resource != null) {
            f.b(throwable, "throwable");
            couponCode.i(resource.error(throwable));
        } else {
            f.e();
            throw null;
        }
    }
}
