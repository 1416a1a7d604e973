package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterListResponse;

/**
 * Publishes the loading state of chapterListResource to chapterList. Both fields are read from the
 * view model on every call.
 */
public final class ChapterListLoadingObserver<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public ChapterListLoadingObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void a(Object disposable) {
        PackageViewModel packageViewModel = this.viewModel;
        j.p.p_2<Resource<PackageChapterListResponse>> status = packageViewModel.chapterList;
        Resource<PackageChapterListResponse> resource = packageViewModel.chapterListResource;
        // A null template never returns normally: throw null raises NullPointerException.
        if (resource != null) {
            status.i(resource.loading());
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
