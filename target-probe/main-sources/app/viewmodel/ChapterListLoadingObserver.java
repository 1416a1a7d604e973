package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the loading state of chapterListResource to chapterList. Both fields are read from the
 * view model on every call.
 */
public final class ChapterListLoadingObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public ChapterListLoadingObserver(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object disposable) {
        PackageViewModel packageViewModel = this.viewModel;
        MutableLiveData<Resource<PackageChapterListResponse>> status = packageViewModel.chapterList;
        Resource<PackageChapterListResponse> resource = packageViewModel.chapterListResource;
        // A null template never returns normally: throw null raises NullPointerException.
        if (resource != null) {
            status.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
