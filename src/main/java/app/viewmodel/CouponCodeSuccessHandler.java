package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.CouponCodeResponse;

import j.p.p_2;
import n.p.c.f;

public final class CouponCodeSuccessHandler<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public CouponCodeSuccessHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts couponResource.success(result) to couponCode and returns early. Execution only reaches
     * the code after the if when couponResource is null, and then it throws.
     */
    @Override
    public void a(Object o) {
        CouponCodeResponse result = (CouponCodeResponse) o;
        p_2<Resource<CouponCodeResponse>> couponCode = this.viewModel.couponCode;
        Resource<CouponCodeResponse> resource = this.viewModel.couponResource;
        if (resource != null) {
            f.b(result, "result");
            couponCode.i(resource.success(result));
            return;
        }
        f.e();
        throw null;
    }
}
