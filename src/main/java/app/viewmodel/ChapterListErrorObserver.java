package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterListResponse;

/**
 * Error callback for chapterList. The Throwable, the template and the holder go to one helper
 * call, so this class keeps no state beyond the view model.
 */
public final class ChapterListErrorObserver<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public ChapterListErrorObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        PackageViewModel packageViewModel = this.viewModel;
        j.p.p_2<Resource<PackageChapterListResponse>> status = packageViewModel.chapterList;
        Resource<PackageChapterListResponse> resource = packageViewModel.chapterListResource;
        // A null chapterListResource skips the helper, and throw null raises NullPointerException.
        if (resource != null) {
            c.c.a.a.a.r(throwable, "throwable", resource, throwable, status);
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
