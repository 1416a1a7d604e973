/*
 * An RxJava Consumer that marks the category list as loading in CategoryViewModel's LiveData. It
 * reads both the LiveData and the resource from the view model on each call.
 */
package app.core.ui.viewmodel;

import app.network.Resource;
import app.viewmodel.CategoryViewModel;
import com.fenrero.pojo.CategoryListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used as the doOnSubscribe callback of the category list request: ignores its argument and passes
 * categoryListResource.loading() to categoryListResponse. A null categoryListResource never returns
 * normally.
 */
public final class CategoryListLoadingObserver<T> implements Consumer<T> {
    public final CategoryViewModel viewModel;

    public CategoryListLoadingObserver(CategoryViewModel categoryViewModel) {
        this.viewModel = categoryViewModel;
    }

    @Override
    public void accept(Object o) {
        CategoryViewModel categoryViewModel = this.viewModel;
        MutableLiveData<Resource<CategoryListResponse>> liveData = categoryViewModel.categoryListResponse;
        Resource<CategoryListResponse> resource = categoryViewModel.categoryListResource;
        if (resource != null) {
            // setValue, unlike postValue, must run on the main thread; called from any other
            // thread, LiveData throws IllegalStateException.
            liveData.setValue(resource.loading());
        } else {
            // Intrinsics.throwNpe throws a NullPointerException, so the throw null below it is
            // never reached.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
