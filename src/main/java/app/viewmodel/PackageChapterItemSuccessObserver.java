package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.PackageChapterItemListResponse;
import j.p.p_2;
import l.a.l.b;

public final class PackageChapterItemSuccessObserver<T> implements b {
    public final PackageViewModel viewModel;

    public PackageChapterItemSuccessObserver(PackageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // Any type other than PackageChapterItemListResponse throws ClassCastException, while null
        // passes. The response is wrapped by chapterItemResource.success, and that field is read
        // fresh on every call.
        PackageChapterItemListResponse packageChapterItemListResponse = (PackageChapterItemListResponse) o;
        PackageViewModel viewModel = this.viewModel;
        p_2<Resource<PackageChapterItemListResponse>> liveData = viewModel.chapterItemList;
        Resource<PackageChapterItemListResponse> resource = viewModel.chapterItemResource;
        if (resource != null) {
            liveData.i(resource.success(packageChapterItemListResponse));
            return;
        }
        n.p.c.f.e();
        throw null;
    }
}
