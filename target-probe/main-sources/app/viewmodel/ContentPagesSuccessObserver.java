package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.ContentPagesResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPagesSuccessObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public ContentPagesSuccessObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        // The argument must be a ContentPagesResponse; other types throw ClassCastException.
        // contentPagesResource starts non-null in AppDataViewModel's constructor, so the null
        // branch runs only after it is set to null.
        ContentPagesResponse contentPagesResponse = (ContentPagesResponse) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<ContentPagesResponse>> liveData = appDataViewModel.contentPages;
        Resource<ContentPagesResponse> resource = appDataViewModel.contentPagesResource;
        if (resource != null) {
            liveData.setValue(resource.success(contentPagesResponse));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
