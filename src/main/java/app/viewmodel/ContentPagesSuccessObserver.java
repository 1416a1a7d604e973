package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.ContentPagesResponse;
import j.p.p_2;
import l.a.l.b;

public final class ContentPagesSuccessObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public ContentPagesSuccessObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        // The argument must be a ContentPagesResponse; other types throw ClassCastException.
        // contentPagesResource starts non-null in AppDataViewModel's constructor, so the null
        // branch runs only after it is set to null.
        ContentPagesResponse contentPagesResponse = (ContentPagesResponse) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<ContentPagesResponse>> liveData = appDataViewModel.contentPages;
        Resource<ContentPagesResponse> resource = appDataViewModel.contentPagesResource;
        if (resource != null) {
            liveData.i(resource.success(contentPagesResponse));
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
