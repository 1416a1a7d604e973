package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.PackageChapterItemListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PackageChapterItemErrorObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageChapterItemErrorObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Only a Throwable is accepted here; other types throw ClassCastException. th goes to
        // postError twice, once after "throwable"; a null chapterItemResource reaches the branch
        // that never returns normally.
        Throwable th = (Throwable) o;
        PackageViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<PackageChapterItemListResponse>> liveData = viewModel.chapterItemList;
        Resource<PackageChapterItemListResponse> resource = viewModel.chapterItemResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
