package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.ContentPagesResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores its argument and passes contentPagesResource.loading() to contentPages.setValue.
 * AppDataViewModel's constructor sets that field, so the null branch runs only after the field is
 * set to null.
 */
public final class ContentPagesLoadingObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public ContentPagesLoadingObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<ContentPagesResponse>> liveData = appDataViewModel.contentPages;
        Resource<ContentPagesResponse> resource = appDataViewModel.contentPagesResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
