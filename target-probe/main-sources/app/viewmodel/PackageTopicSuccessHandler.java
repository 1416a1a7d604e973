package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.PackageTopicDetailsResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class PackageTopicSuccessHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageTopicSuccessHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts topicDetailsResource.success(result) to topicDetails and returns early. Execution only
     * passes the if when topicDetailsResource is null, and then it throws. An argument of another
     * type fails the cast.
     */
    @Override
    public void accept(Object o) {
        PackageTopicDetailsResponse result = (PackageTopicDetailsResponse) o;
        MutableLiveData<Resource<PackageTopicDetailsResponse>> topicDetails = this.viewModel.topicDetails;
        Resource<PackageTopicDetailsResponse> resource = this.viewModel.topicDetailsResource;
        if (resource != null) {
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            topicDetails.setValue(resource.success(result));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
