package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.BlogListResponse;
import j.p.p_2;
import l.a.l.b;

/**
 * Ignores its argument and passes blogListResource.loading() to blogList.i. The field is read on
 * each call, and a null field never returns normally.
 */
public final class BlogListLoadingObserver<T> implements b {
    public final DashboardViewModel viewModel;

    public BlogListLoadingObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        DashboardViewModel viewModel = this.viewModel;
        p_2<Resource<BlogListResponse>> liveData = viewModel.blogList;
        Resource<BlogListResponse> resource = viewModel.blogListResource;
        if (resource != null) {
            liveData.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
