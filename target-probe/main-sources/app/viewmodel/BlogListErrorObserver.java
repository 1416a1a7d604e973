package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.BlogListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BlogListErrorObserver<T> implements Consumer<T> {
    public final DashboardViewModel viewModel;

    public BlogListErrorObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Input that is not a Throwable throws ClassCastException. The error reaches blogList
        // through postError, with th given twice, before and after the resource.
        Throwable th = (Throwable) o;
        DashboardViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<BlogListResponse>> liveData = viewModel.blogList;
        Resource<BlogListResponse> resource = viewModel.blogListResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
