package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageListResponse;
import j.p.p_2;
import l.a.l.b;

public final class PackageListSuccessObserver<T> implements b {
    public final PackageViewModel viewModel;

    public PackageListSuccessObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // The argument must be a PackageListResponse, or this cast throws ClassCastException. A
        // null argument passes the cast and goes to success() unchanged.
        PackageListResponse packageListResponse = (PackageListResponse) o;
        PackageViewModel viewModel = this.viewModel;
        p_2<Resource<PackageListResponse>> liveData = viewModel.packageList;
        Resource<PackageListResponse> resource = viewModel.packageListResource;
        if (resource != null) {
            liveData.i(resource.success(packageListResponse));
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
