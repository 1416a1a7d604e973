package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.PackageChapterItemListResponse;
import j.p.p_2;
import l.a.l.b;

public final class PackageChapterItemErrorObserver<T> implements b {
    public final PackageViewModel viewModel;

    public PackageChapterItemErrorObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // Only a Throwable is accepted here; other types throw ClassCastException. th goes to
        // postError twice, once after "throwable"; a null chapterItemResource reaches the branch
        // that never returns normally.
        Throwable th = (Throwable) o;
        PackageViewModel viewModel = this.viewModel;
        p_2<Resource<PackageChapterItemListResponse>> liveData = viewModel.chapterItemList;
        Resource<PackageChapterItemListResponse> resource = viewModel.chapterItemResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
