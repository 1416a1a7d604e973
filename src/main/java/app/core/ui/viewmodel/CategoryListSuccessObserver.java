/*
 * An RxJava Consumer that publishes a loaded category list to CategoryViewModel's LiveData,
 * wrapping the response with the view model's current resource.
 */
package app.core.ui.viewmodel;

import app.network.Resource;
import app.viewmodel.CategoryViewModel;
import com.fenrero.pojo.CategoryListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes categoryListResource.success(result) to categoryListResponse. Anything but a
 * CategoryListResponse throws ClassCastException; a null categoryListResource never returns
 * normally.
 */
public final class CategoryListSuccessObserver<T> implements Consumer<T> {
    public final CategoryViewModel viewModel;

    public CategoryListSuccessObserver(CategoryViewModel categoryViewModel) {
        this.viewModel = categoryViewModel;
    }

    @Override
    public void accept(Object o) {
        CategoryListResponse result = (CategoryListResponse) o;
        CategoryViewModel categoryViewModel = this.viewModel;
        MutableLiveData<Resource<CategoryListResponse>> liveData = categoryViewModel.categoryListResponse;
        Resource<CategoryListResponse> resource = categoryViewModel.categoryListResource;
        if (resource != null) {
            // setValue must run on the main thread, and active observers receive the new value
            // before accept returns.
            liveData.setValue(resource.success(result));
            return;
        }
        // Reached only when categoryListResource is null; throwNpe throws, so the throw null is
        // never executed.
        Intrinsics.throwNpe();
        throw null;
    }
}
