package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterItemListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PackageChapterItemSuccessObserver<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageChapterItemSuccessObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Any type other than PackageChapterItemListResponse throws ClassCastException, while null
        // passes. The response is wrapped by chapterItemResource.success, and that field is read
        // fresh on every call.
        PackageChapterItemListResponse packageChapterItemListResponse = (PackageChapterItemListResponse) o;
        PackageViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<PackageChapterItemListResponse>> liveData = viewModel.chapterItemList;
        Resource<PackageChapterItemListResponse> resource = viewModel.chapterItemResource;
        if (resource != null) {
            liveData.setValue(resource.success(packageChapterItemListResponse));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
