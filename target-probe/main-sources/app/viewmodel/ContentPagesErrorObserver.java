package app.viewmodel;

import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.pojo.ContentPagesResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPagesErrorObserver<T> implements Consumer<T> {
    public final AppDataViewModel viewModel;

    public ContentPagesErrorObserver(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public void accept(Object o) {
        // Throws ClassCastException unless given a Throwable. AppDataViewModel's constructor sets
        // contentPagesResource to a LOADING resource, so the else branch runs only after it is set
        // to null.
        Throwable th = (Throwable) o;
        AppDataViewModel appDataViewModel = this.viewModel;
        MutableLiveData<Resource<ContentPagesResponse>> liveData = appDataViewModel.contentPages;
        Resource<ContentPagesResponse> resource = appDataViewModel.contentPagesResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
