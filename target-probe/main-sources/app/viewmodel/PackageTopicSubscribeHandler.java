package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.PackageTopicDetailsResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class PackageTopicSubscribeHandler<T> implements Consumer<T> {
    public final PackageViewModel viewModel;

    public PackageTopicSubscribeHandler(PackageViewModel packageViewModel) {
        this.viewModel = packageViewModel;
    }

    /**
     * Posts topicDetailsResource.loading() to topicDetails, the stream PackageTopicSuccessHandler
     * also writes. The cast argument is never read, and a null topicDetailsResource leads to a
     * throw.
     */
    @Override
    public void accept(Object o) {
        Disposable it = (Disposable) o;
        MutableLiveData<Resource<PackageTopicDetailsResponse>> topicDetails = this.viewModel.topicDetails;
        Resource<PackageTopicDetailsResponse> resource = this.viewModel.topicDetailsResource;
        if (resource != null) {
            topicDetails.setValue(resource.loading());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
