package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.BlogListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores its argument and passes blogListResource.loading() to blogList.setValue. The field is read on
 * each call, and a null field never returns normally.
 */
public final class BlogListLoadingObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public BlogListLoadingObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        DashboardViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<BlogListResponse>> liveData = viewModel.blogList;
        Resource<BlogListResponse> resource = viewModel.blogListResource;
        if (resource != null) {
            liveData.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
