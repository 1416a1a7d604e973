/*
 * Keeps the LiveData state for the category screens and sends the update_user_course request. Each
 * stream has a matching template Resource, which is created in the LOADING state. The handlers
 * build each new value from the template: loading() before the call, then the reply or the error
 * through ActivityUtils. updateUserCategory runs the request on an io thread and delivers its
 * callbacks on the main thread, so LiveData.setValue is legal there.
 */
package app.viewmodel;

import app.network.ApiService;
import app.network.Resource;
import app.util.ActivityUtils;
import com.fenrero.App;
import com.fenrero.pojo.CategoryListResponse;
import com.fenrero.pojo.GenericResponse;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * State of the category and sub-category screens. Pairs each MutableLiveData field with a template
 * Resource field, as AppDataViewModel does. categoryListResponse is fed by the category list
 * request (CategoryListLoadingObserver, CategoryListSuccessObserver, CategoryListErrorObserver);
 * categoryListState holds the sub-category list, which its screen writes itself.
 * userCategoryResponse carries the reply of update_user_course and, like categoryListState, holds a
 * Resource of any payload (the screens cast its data).
 */
public final class CategoryViewModel extends ViewModel {
    public MutableLiveData<Resource<CategoryListResponse>> categoryListResponse = new MutableLiveData<>();
    /**
     * A public var, so callers can replace it. The callbacks read it again on each event, so a
     * replacement takes effect for later events, and a null one makes them throw
     * NullPointerException before anything is posted.
     */
    public Resource<CategoryListResponse> categoryListResource;
    public MutableLiveData<Resource<Object>> categoryListState = new MutableLiveData<>();
    public MutableLiveData<Resource<Object>> userCategoryResponse = new MutableLiveData<>();
    public Resource<Object> userCategoryResource;

    public CategoryViewModel() {
        // One status serves both templates. Only the status is set here; data and message stay
        // null, and each posted value is derived from the template.
        Resource.Status status = Resource.Status.LOADING;
        categoryListResource = new Resource<>(status, null, null);
        userCategoryResource = new Resource<>(status, null, null);
    }

    /**
     * Adds ("add") or removes ("remove") the sub-category with this id for the user through
     * apiService.updateUserCourse and reports loading, the reply and errors on
     * userCategoryResponse.
     */
    public final void updateUserCategory(String subCategoryId, String action) {
        // With no ApiService the method throws NullPointerException before any request is made, so
        // userCategoryResponse never shows LOADING in that case.
        ApiService apiService = App.getApiService();
        if (apiService == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The doOnSubscribe callback runs when subscribe() is called, on the calling thread,
        // before the io work is scheduled. It calls setValue, so updateUserCategory must be called
        // from the main thread. Success and error arrive on the main thread because of observeOn.
        apiService.updateUserCourse(subCategoryId, action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                CategoryViewModel categoryViewModel = CategoryViewModel.this;
                MutableLiveData<Resource<Object>> liveData = categoryViewModel.userCategoryResponse;
                Resource<Object> resource = categoryViewModel.userCategoryResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                liveData.setValue(resource.loading());
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                // The success item is cast here. Any other type throws ClassCastException inside
                // the consumer.
                GenericResponse genericResponse = (GenericResponse) o;
                CategoryViewModel categoryViewModel = CategoryViewModel.this;
                MutableLiveData<Resource<Object>> liveData = categoryViewModel.userCategoryResponse;
                Resource<Object> resource = categoryViewModel.userCategoryResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The reply, the template and the stream are all handed to
                // ActivityUtils.postSuccess, which decides what value userCategoryResponse
                // receives.
                ActivityUtils.postSuccess(genericResponse, "result", resource, genericResponse, liveData);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable th = (Throwable) o;
                CategoryViewModel categoryViewModel = CategoryViewModel.this;
                MutableLiveData<Resource<Object>> liveData = categoryViewModel.userCategoryResponse;
                Resource<Object> resource = categoryViewModel.userCategoryResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Because an error consumer is supplied, a failed request is reported on
                // userCategoryResponse and is not rethrown as an undeliverable error.
                ActivityUtils.postError(th, "throwable", resource, th, liveData);
            }
        });
    }
}
