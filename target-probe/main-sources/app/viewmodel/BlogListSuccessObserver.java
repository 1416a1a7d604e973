package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.BlogListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BlogListSuccessObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public BlogListSuccessObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException for any other type, but null is let through. The
        // resource is read from the view model on each call, not cached.
        BlogListResponse blogListResponse = (BlogListResponse) o;
        DashboardViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<BlogListResponse>> liveData = viewModel.blogList;
        Resource<BlogListResponse> resource = viewModel.blogListResource;
        if (resource != null) {
            liveData.setValue(resource.success(blogListResponse));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
