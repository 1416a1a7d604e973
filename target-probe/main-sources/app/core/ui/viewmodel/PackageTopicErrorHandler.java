package app.core.ui.viewmodel;

import app.network.Resource;
import app.viewmodel.PackageViewModel;
import app.util.ActivityUtils;
import com.fenrero.pojo.PackageTopicDetailsResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback beside PackageTopicSubscribeHandler and PackageTopicSuccessHandler: passes
 * topicDetailsResource.error(th) to topicDetails. A null topicDetailsResource never returns normally.
 */
public final class PackageTopicErrorHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageTopicErrorHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        PackageViewModel packageViewModel = this.viewModel;
        MutableLiveData<Resource<PackageTopicDetailsResponse>> liveData = packageViewModel.topicDetails;
        Resource<PackageTopicDetailsResponse> resource = packageViewModel.topicDetailsResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
