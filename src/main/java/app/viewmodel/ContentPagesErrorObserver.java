package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.ContentPagesResponse;
import j.p.p_2;
import l.a.l.b;

public final class ContentPagesErrorObserver<T> implements b {
    public final AppDataViewModel viewModel;

    public ContentPagesErrorObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void a(Object o) {
        // Throws ClassCastException unless given a Throwable. AppDataViewModel's constructor sets
        // contentPagesResource to a LOADING resource, so the else branch runs only after it is set
        // to null.
        Throwable th = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        p_2<Resource<ContentPagesResponse>> liveData = appDataViewModel.contentPages;
        Resource<ContentPagesResponse> resource = appDataViewModel.contentPagesResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
