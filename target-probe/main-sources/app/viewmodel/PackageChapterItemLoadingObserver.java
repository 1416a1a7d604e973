package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterItemListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores its argument and passes chapterItemResource.loading() to chapterItemList.setValue. The field is
 * read at call time; if it is null, the method never returns normally.
 */
public final class PackageChapterItemLoadingObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageChapterItemLoadingObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        PackageViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<PackageChapterItemListResponse>> liveData = viewModel.chapterItemList;
        Resource<PackageChapterItemListResponse> resource = viewModel.chapterItemResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
