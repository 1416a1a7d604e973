package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.PackageListResponse;
import j.p.p_2;
import l.a.l.b;

public final class PackageListErrorObserver<T> implements b {
    public final PackageViewModel viewModel;

    public PackageListErrorObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // Only a Throwable is accepted; anything else throws ClassCastException. The same th goes
        // to postError twice, once paired with the "throwable" label.
        Throwable th = (Throwable) o;
        PackageViewModel viewModel = this.viewModel;
        p_2<Resource<PackageListResponse>> liveData = viewModel.packageList;
        Resource<PackageListResponse> resource = viewModel.packageListResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
