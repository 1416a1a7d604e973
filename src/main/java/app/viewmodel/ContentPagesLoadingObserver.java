package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.ContentPagesResponse;
import j.p.p_2;
import l.a.l.b;

/**
 * Ignores its argument and passes contentPagesResource.loading() to contentPages.i.
 * AppDataViewModel's constructor sets that field, so the null branch runs only after the field is
 * set to null.
 */
public final class ContentPagesLoadingObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public ContentPagesLoadingObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<ContentPagesResponse>> liveData = appDataViewModel.contentPages;
        Resource<ContentPagesResponse> resource = appDataViewModel.contentPagesResource;
        if (resource != null) {
            liveData.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
