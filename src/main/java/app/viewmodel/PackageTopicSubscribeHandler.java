package app.viewmodel;

import app.network.Resource;

import com.fenrero.pojo.PackageTopicDetailsResponse;

import j.p.p_2;
import n.p.c.f;

public final class PackageTopicSubscribeHandler<T> implements l.a.l.b {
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
    public void a(Object o) {
        l.a.j.b it = (l.a.j.b) o;
        p_2<Resource<PackageTopicDetailsResponse>> topicDetails = this.viewModel.topicDetails;
        Resource<PackageTopicDetailsResponse> resource = this.viewModel.topicDetailsResource;
        if (resource != null) {
            topicDetails.i(resource.loading());
        } else {
            f.e();
            throw null;
        }
    }
}
