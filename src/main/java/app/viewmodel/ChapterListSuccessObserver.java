package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterListResponse;

/**
 * Success callback for chapterList. success is called on chapterListResource, which the
 * PackageViewModel constructor starts as a LOADING Resource.
 */
public final class ChapterListSuccessObserver<T> implements l.a.l.b {
    public final PackageViewModel viewModel;

    public ChapterListSuccessObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void a(Object o) {
        // This cast throws ClassCastException for any argument other than a
        // PackageChapterListResponse; null passes the cast.
        PackageChapterListResponse result = (PackageChapterListResponse) o;
        PackageViewModel packageViewModel = this.viewModel;
        j.p.p_2<Resource<PackageChapterListResponse>> status = packageViewModel.chapterList;
        Resource<PackageChapterListResponse> resource = packageViewModel.chapterListResource;
        if (resource != null) {
            n.p.c.f.b(result, "result");
            Resource success = resource.success(result);
            status.i(success);
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
