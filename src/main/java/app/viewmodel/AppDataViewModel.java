/*
 * Publishes server results as Resource states held in LiveData. Each request method fetches App's
 * ApiService, runs the call on the io scheduler and delivers results on the Android main thread.
 * It writes one LiveData/Resource pair: a loading state at subscription, then a success or an
 * error. logout and resetPassword both write genericData through genericResource, so a later
 * callback overwrites the value an earlier one set. The separate observer classes in this package
 * write cityList, contentPages, settingsData and userLogin the same way.
 */
package app.viewmodel;

import app.network.ApiService;
import app.network.Resource;
import app.session.UserPrefs;
import app.util.ActivityUtils;
import com.fenrero.App;
import com.fenrero.pojo.CityListResponse;
import com.fenrero.pojo.ContentPagesResponse;
import com.fenrero.pojo.GenericResponse;
import com.fenrero.pojo.SettingsDataResponse;
import com.fenrero.pojo.StateListResponse;
import com.fenrero.pojo.UserLoginResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.ViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs each MutableLiveData field with a Resource field. The callbacks read both when they run and hand the
 * Resource's result to the MutableLiveData. The constructor makes every Resource field non-null.
 */
public final class AppDataViewModel extends ViewModel {
    /**
     * Created with the instance by the field initializer, so each LiveData is non-null from
     * construction, before any request starts.
     */
    public MutableLiveData<Resource<CityListResponse>> cityList = new MutableLiveData<>();
    public MutableLiveData<Resource<GenericResponse>> genericData = new MutableLiveData<>();

    /**
     * Each Resource field produces its LiveData's states: callbacks read it when they run and call
     * loading() or success(...), or pass it to ActivityUtils. The fields are public and non-final,
     * so replacing one changes the states later callbacks build, and setting one to null makes
     * those callbacks throw.
     */
    public Resource<CityListResponse> cityListResource;
    public Resource<ContentPagesResponse> contentPagesResource;
    public MutableLiveData<Resource<ContentPagesResponse>> contentPages = new MutableLiveData<>();
    public Resource<GenericResponse> genericResource;
    public Resource<SettingsDataResponse> settingsDataResource;
    public Resource<StateListResponse> stateListResource;
    public Resource<UserLoginResponse> pendingUserLoginResource;
    public Resource<UserLoginResponse> userLoginResource;
    public MutableLiveData<Resource<SettingsDataResponse>> settingsData = new MutableLiveData<>();
    public MutableLiveData<Resource<StateListResponse>> stateList = new MutableLiveData<>();
    public MutableLiveData<Resource<UserLoginResponse>> userLogin = new MutableLiveData<>();

    /**
     * Requests the state list. The doOnSubscribe consumer sets stateList to loading when the chain
     * is subscribed. After that, the first subscribe consumer handles each response and the second
     * handles a failure.
     */
    public final void loadStates() {
        // A missing ApiService ends in a NullPointerException here, before stateList is touched,
        // so observers get no loading state.
        ApiService apiService = App.getApiService();
        if (apiService == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // subscribeOn moves the request to the io scheduler, and observeOn brings results back to
        // the main thread, as LiveData.setValue requires. doOnSubscribe sits downstream of
        // subscribeOn, so its setValue runs on the caller's thread, and loadStates must itself be
        // called on the main thread.
        apiService.getStateList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                AppDataViewModel appDataViewModel = AppDataViewModel.this;
                MutableLiveData<Resource<StateListResponse>> liveData = appDataViewModel.stateList;
                // The Resource is read when the callback runs, not when loadStates was called, so
                // a field replaced in between is the one used.
                Resource<StateListResponse> resource = appDataViewModel.stateListResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                liveData.setValue(resource.loading());
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                StateListResponse stateListResponse = (StateListResponse) o;
                AppDataViewModel appDataViewModel = AppDataViewModel.this;
                MutableLiveData<Resource<StateListResponse>> liveData = appDataViewModel.stateList;
                Resource<StateListResponse> resource = appDataViewModel.stateListResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The state list wraps the response with success() directly. The generic requests
                // below go through ActivityUtils.postSuccess instead.
                liveData.setValue(resource.success(stateListResponse));
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable th = (Throwable) o;
                AppDataViewModel appDataViewModel = AppDataViewModel.this;
                MutableLiveData<Resource<StateListResponse>> liveData = appDataViewModel.stateList;
                Resource<StateListResponse> resource = appDataViewModel.stateListResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The throwable is passed twice, along with the resource and the LiveData, and
                // postError decides what reaches stateList.
                ActivityUtils.postError(th, "throwable", resource, th, liveData);
            }
        });
    }

    /**
     * Sends the stored user's id to apiService.logout and reports through genericData. The id is
     * read from UserPrefs and turned into a String on the calling thread before the request is
     * built. A failure there throws from logout itself and never reaches the error consumer.
     */
    public final void logout() {
        ApiService apiService = App.getApiService();
        if (apiService == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        UserPrefs instance = UserPrefs.getInstance();
        apiService.logout(instance.getUserDetails().getUser_id().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                AppDataViewModel appDataViewModel = AppDataViewModel.this;
                MutableLiveData<Resource<GenericResponse>> liveData = appDataViewModel.genericData;
                Resource<GenericResponse> resource = appDataViewModel.genericResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                liveData.setValue(resource.loading());
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                GenericResponse genericResponse = (GenericResponse) o;
                AppDataViewModel appDataViewModel = AppDataViewModel.this;
                MutableLiveData<Resource<GenericResponse>> liveData = appDataViewModel.genericData;
                Resource<GenericResponse> resource = appDataViewModel.genericResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The response is passed twice with the label "result". The same call shape is
                // used in resetPassword.
                ActivityUtils.postSuccess(genericResponse, "result", resource, genericResponse, liveData);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable th = (Throwable) o;
                AppDataViewModel appDataViewModel = AppDataViewModel.this;
                MutableLiveData<Resource<GenericResponse>> liveData = appDataViewModel.genericData;
                Resource<GenericResponse> resource = appDataViewModel.genericResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ActivityUtils.postError(th, "throwable", resource, th, liveData);
            }
        });
    }

    /**
     * Sends the new password with userId to apiService.resetPassword and reports the outcome
     * through genericData and genericResource, as logout does. The first argument and
     * confirmPassword are not sent.
     */
    public final void resetPassword(String unused, String userId, String password, String confirmPassword) {
        ApiService apiService = App.getApiService();
        if (apiService == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The arguments go in the order password, userId. Both are Strings, so swapping them would
        // still compile.
        apiService.resetPassword(password, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                AppDataViewModel appDataViewModel = AppDataViewModel.this;
                MutableLiveData<Resource<GenericResponse>> liveData = appDataViewModel.genericData;
                Resource<GenericResponse> resource = appDataViewModel.genericResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                liveData.setValue(resource.loading());
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                GenericResponse genericResponse = (GenericResponse) o;
                AppDataViewModel appDataViewModel = AppDataViewModel.this;
                MutableLiveData<Resource<GenericResponse>> liveData = appDataViewModel.genericData;
                Resource<GenericResponse> resource = appDataViewModel.genericResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ActivityUtils.postSuccess(genericResponse, "result", resource, genericResponse, liveData);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable th = (Throwable) o;
                AppDataViewModel appDataViewModel = AppDataViewModel.this;
                MutableLiveData<Resource<GenericResponse>> liveData = appDataViewModel.genericData;
                Resource<GenericResponse> resource = appDataViewModel.genericResource;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ActivityUtils.postError(th, "throwable", resource, th, liveData);
            }
        });
    }

    /**
     * Seeds each Resource field with LOADING and two null arguments, so the null checks in every
     * callback pass unless a field is later set to null. The MutableLiveData fields are already
     * built, because field initializers run before this body.
     */
    public AppDataViewModel() {
        Resource.Status status = Resource.Status.LOADING;
        contentPagesResource = new Resource<>(status, null, null);
        settingsDataResource = new Resource<>(status, null, null);
        pendingUserLoginResource = new Resource<>(status, null, null);
        stateListResource = new Resource<>(status, null, null);
        cityListResource = new Resource<>(status, null, null);
        genericResource = new Resource<>(status, null, null);
        userLoginResource = new Resource<>(status, null, null);
    }
}
