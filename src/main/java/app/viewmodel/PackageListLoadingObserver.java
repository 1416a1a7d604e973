package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageListResponse;
import j.p.p_2;
import l.a.l.b;

/**
 * Ignores its argument and passes packageListResource.loading() to packageList.i. The field is
 * read on each call, and a null field never returns normally.
 */
public final class PackageListLoadingObserver<T> implements b {
    public final PackageViewModel viewModel;

    public PackageListLoadingObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        PackageViewModel viewModel = this.viewModel;
        p_2<Resource<PackageListResponse>> liveData = viewModel.packageList;
        Resource<PackageListResponse> resource = viewModel.packageListResource;
        if (resource != null) {
            liveData.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
