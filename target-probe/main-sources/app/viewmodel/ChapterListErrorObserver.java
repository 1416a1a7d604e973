package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterListResponse;
import androidx.lifecycle.MutableLiveData;
import app.util.ActivityUtils;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for chapterList. The Throwable, the template and the holder go to one helper
 * call, so this class keeps no state beyond the view model.
 */
public final class ChapterListErrorObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public ChapterListErrorObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        PackageViewModel packageViewModel = this.viewModel;
        MutableLiveData<Resource<PackageChapterListResponse>> status = packageViewModel.chapterList;
        Resource<PackageChapterListResponse> resource = packageViewModel.chapterListResource;
        // A null chapterListResource skips the helper, and throw null raises NullPointerException.
        if (resource != null) {
            ActivityUtils.postError(throwable, "throwable", resource, throwable, status);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
