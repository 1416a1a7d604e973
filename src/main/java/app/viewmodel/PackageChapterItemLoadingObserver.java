package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterItemListResponse;
import j.p.p_2;
import l.a.l.b;

/**
 * Ignores its argument and passes chapterItemResource.loading() to chapterItemList.i. The field is
 * read at call time; if it is null, the method never returns normally.
 */
public final class PackageChapterItemLoadingObserver<T> implements b {
    public final PackageViewModel viewModel;

    public PackageChapterItemLoadingObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        PackageViewModel viewModel = this.viewModel;
        p_2<Resource<PackageChapterItemListResponse>> liveData = viewModel.chapterItemList;
        Resource<PackageChapterItemListResponse> resource = viewModel.chapterItemResource;
        if (resource != null) {
            liveData.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
