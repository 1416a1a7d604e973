/*
 * An RxJava Consumer that feeds a failed category list request into CategoryViewModel's LiveData.
 * On every call to accept it reads categoryListResponse and categoryListResource from the view
 * model given at construction, so it uses whatever resource the view model holds at that moment.
 */
package app.core.ui.viewmodel;

import app.network.Resource;
import app.viewmodel.CategoryViewModel;
import app.util.ActivityUtils;
import com.fenrero.pojo.CategoryListResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes categoryListResource.error(th) to categoryListResponse through ActivityUtils.postError. A
 * null categoryListResource never returns normally.
 */
public final class CategoryListErrorObserver<T> implements Consumer<T> {
    public final CategoryViewModel viewModel;

    public CategoryListErrorObserver(CategoryViewModel categoryViewModel) {
        this.viewModel = categoryViewModel;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException for anything that is not a Throwable.
        Throwable th = (Throwable) o;
        CategoryViewModel categoryViewModel = this.viewModel;
        MutableLiveData<Resource<CategoryListResponse>> liveData = categoryViewModel.categoryListResponse;
        Resource<CategoryListResponse> resource = categoryViewModel.categoryListResource;
        if (resource != null) {
            ActivityUtils.postError(th, "throwable", resource, th, liveData);
        } else {
            // Intrinsics.throwNpe throws a NullPointerException, so the throw null after it is
            // never reached.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
