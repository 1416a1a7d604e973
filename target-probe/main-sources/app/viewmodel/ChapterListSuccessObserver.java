package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success callback for chapterList. success is called on chapterListResource, which the
 * PackageViewModel constructor starts as a LOADING Resource.
 */
public final class ChapterListSuccessObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public ChapterListSuccessObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object o) {
        // This cast throws ClassCastException for any argument other than a
        // PackageChapterListResponse; null passes the cast.
        PackageChapterListResponse result = (PackageChapterListResponse) o;
        PackageViewModel packageViewModel = this.viewModel;
        MutableLiveData<Resource<PackageChapterListResponse>> status = packageViewModel.chapterList;
        Resource<PackageChapterListResponse> resource = packageViewModel.chapterListResource;
        if (resource != null) {
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            Resource success = resource.success(result);
            status.setValue(success);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
