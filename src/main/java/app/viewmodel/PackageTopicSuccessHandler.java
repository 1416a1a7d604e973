package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.PackageTopicDetailsResponse;

import j.p.p_2;
import n.p.c.f;

public final class PackageTopicSuccessHandler<T> implements l.a.l.b {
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
    public void a(Object o) {
        PackageTopicDetailsResponse result = (PackageTopicDetailsResponse) o;
        p_2<Resource<PackageTopicDetailsResponse>> topicDetails = this.viewModel.topicDetails;
        Resource<PackageTopicDetailsResponse> resource = this.viewModel.topicDetailsResource;
        if (resource != null) {
            f.b(result, "result");
            topicDetails.i(resource.success(result));
            return;
        }
        f.e();
        throw null;
    }
}
