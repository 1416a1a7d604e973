package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.CouponCodeResponse;

import j.p.p_2;
import n.p.c.f;

public final class CouponCodeSubscribeHandler<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public CouponCodeSubscribeHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts couponResource.loading() to couponCode. A null couponResource leads to a throw, and
     * nothing is posted.
     */
    @Override
    public void a(Object o) {
        l.a.j.b it = (l.a.j.b) o;
        p_2<Resource<CouponCodeResponse>> couponCode = this.viewModel.couponCode;
        Resource<CouponCodeResponse> resource = this.viewModel.couponResource;
        if (resource != null) {
            couponCode.i(resource.loading());
        } else {
            f.e();
            throw null;
        }
    }
}
