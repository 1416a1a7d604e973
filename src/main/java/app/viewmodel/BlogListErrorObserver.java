package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.BlogListResponse;
import j.p.p_2;
import l.a.l.b;

public final class BlogListErrorObserver<T> implements b {
    public final DashboardViewModel viewModel;

    public BlogListErrorObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // Input that is not a Throwable throws ClassCastException. The error reaches blogList
        // through postError, with th given twice, before and after the resource.
        Throwable th = (Throwable) o;
        DashboardViewModel viewModel = this.viewModel;
        p_2<Resource<BlogListResponse>> liveData = viewModel.blogList;
        Resource<BlogListResponse> resource = viewModel.blogListResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
