package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.BlogListResponse;
import j.p.p_2;
import l.a.l.b;

public final class BlogListSuccessObserver<T> implements b {
    public final DashboardViewModel viewModel;

    public BlogListSuccessObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // The cast throws ClassCastException for any other type, but null is let through. The
        // resource is read from the view model on each call, not cached.
        BlogListResponse blogListResponse = (BlogListResponse) o;
        DashboardViewModel viewModel = this.viewModel;
        p_2<Resource<BlogListResponse>> liveData = viewModel.blogList;
        Resource<BlogListResponse> resource = viewModel.blogListResource;
        if (resource != null) {
            liveData.i(resource.success(blogListResponse));
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
