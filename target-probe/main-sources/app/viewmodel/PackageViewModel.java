package app.viewmodel;

import app.network.ApiService;
import app.network.Resource;
import com.fenrero.App;
import com.fenrero.pojo.CouponCodeResponse;
import com.fenrero.pojo.GenericResponse;
import com.fenrero.pojo.HomeResponse;
import com.fenrero.pojo.OrderResponse;
import com.fenrero.pojo.PackageChapterItemListResponse;
import com.fenrero.pojo.PackageChapterListResponse;
import com.fenrero.pojo.PackageDetailsResponse;
import com.fenrero.pojo.PackageItemSyllabusResponse;
import com.fenrero.pojo.PackageListResponse;
import com.fenrero.pojo.PackageTopicDetailsResponse;
import com.fenrero.pojo.QuizResultListResponse;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.util.ActivityUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one holder and one template Resource per request type. Each request method wires three
 * callbacks that publish loading, success or error to the matching holder.
 */
public final class PackageViewModel extends ViewModel {
    /**
     * Every request method overwrites this field, so only the handle from the most recent request
     * is kept.
     */
    public Disposable disposable;
    public MutableLiveData<Resource<CouponCodeResponse>> couponCode;
    public MutableLiveData<Resource<PackageChapterItemListResponse>> chapterItemList;
    public MutableLiveData<Resource<PackageChapterListResponse>> chapterList;
    public Resource<PackageChapterItemListResponse> chapterItemResource;
    public Resource<PackageChapterListResponse> chapterListResource;
    public Resource<CouponCodeResponse> couponResource;
    public MutableLiveData<Resource<PackageDetailsResponse>> packageDetails;
    public Resource<PackageDetailsResponse> packageDetailsResource;
    public MutableLiveData<Resource<PackageListResponse>> packageList;
    public Resource<PackageListResponse> packageListResource;
    public MutableLiveData<Resource<OrderResponse>> orderData;
    public Resource<OrderResponse> orderResource;
    public MutableLiveData<Resource<GenericResponse>> paymentVerification = new MutableLiveData<>();
    public Resource<GenericResponse> paymentResource;
    public MutableLiveData<Resource<QuizResultListResponse>> quizResults = new MutableLiveData<>();
    public Resource<QuizResultListResponse> quizResultsResource;
    public MutableLiveData<Resource<GenericResponse>> enrollmentResult = new MutableLiveData<>();
    public Resource<GenericResponse> enrollmentResource;
    public MutableLiveData<Resource<HomeResponse>> homeData;
    public Resource<HomeResponse> homeResource;
    public MutableLiveData<Resource<PackageItemSyllabusResponse>> packageSyllabus;
    public Resource<PackageItemSyllabusResponse> packageSyllabusResource;
    public MutableLiveData<Resource<PackageTopicDetailsResponse>> topicDetails;
    public Resource<PackageTopicDetailsResponse> topicDetailsResource;

    public PackageViewModel() {
        // All twelve templates share this LOADING value but are separate Resource instances, so
        // replacing one field leaves the others unchanged.
        Resource.Status status = Resource.Status.LOADING;
        // created but never stored
        new MutableLiveData<>();
        new MutableLiveData<>();
        // paymentVerification, quizResults and enrollmentResult are set by field initializers,
        // which run before this body; the remaining holders are assigned here.
        this.homeData = new MutableLiveData<>();
        this.packageList = new MutableLiveData<>();
        this.orderData = new MutableLiveData<>();
        this.packageDetails = new MutableLiveData<>();
        this.packageSyllabus = new MutableLiveData<>();
        this.chapterItemList = new MutableLiveData<>();
        this.chapterList = new MutableLiveData<>();
        this.topicDetails = new MutableLiveData<>();
        this.couponCode = new MutableLiveData<>();
        Resource resource = new Resource(status, null, null);
        this.topicDetailsResource = resource;
        Resource resource2 = new Resource(status, null, null);
        this.quizResultsResource = resource2;
        Resource resource3 = new Resource(status, null, null);
        this.enrollmentResource = resource3;
        Resource resource4 = new Resource(status, null, null);
        this.packageDetailsResource = resource4;
        Resource resource5 = new Resource(status, null, null);
        this.orderResource = resource5;
        Resource resource6 = new Resource(status, null, null);
        this.packageSyllabusResource = resource6;
        Resource resource7 = new Resource(status, null, null);
        this.chapterItemResource = resource7;
        Resource resource8 = new Resource(status, null, null);
        this.chapterListResource = resource8;
        Resource resource9 = new Resource(status, null, null);
        this.packageListResource = resource9;
        Resource resource10 = new Resource(status, null, null);
        this.paymentResource = resource10;
        Resource resource11 = new Resource(status, null, null);
        this.homeResource = resource11;
        Resource resource12 = new Resource(status, null, null);
        this.couponResource = resource12;
    }

    /**
     * Sends packageId and userId to addLibrary and reports on enrollmentResult. Either id being
     * null ends in throw null before the service is looked up.
     */
    public final void enrollInPackage(String packageId, String userId) {
        if (packageId == null) {
            Intrinsics.checkParameterIsNotNull(packageId, "packageId");
            throw null;
        }
        if (userId == null) {
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }
        // If App.getApiService() returns null, the else branch throws NullPointerException without
        // touching enrollmentResult.
        ApiService apiService = App.getApiService();
        if (apiService != null) {
            this.disposable = apiService.addLibrary(packageId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                // Ignores its argument and publishes the template's loading state.
                @Override
                public void accept(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
                    Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    status.setValue(resource.loading());
                }
            }).subscribe(new Consumer() {
                // Casting to GenericResponse fails with ClassCastException for any other type. It
                // uses the same helper and argument order as EnrollmentSuccessObserver.
                @Override
                public void accept(Object o) {
                    GenericResponse result = (GenericResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
                    Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ActivityUtils.postSuccess(result, "result", resource, result, status);
                }
            }, new Consumer() {
                // Same call shape as the other error callbacks, with enrollmentResult as the
                // holder.
                @Override
                public void accept(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
                    Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ActivityUtils.postError(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Loads one package's details into packageDetails. A null packageId throws before the service
     * is looked up.
     */
    public final void getPackageDetails(String packageId) {
        if (packageId == null) {
            Intrinsics.checkParameterIsNotNull(packageId, "packageId");
            throw null;
        }
        // If the service is null, the else branch throws NullPointerException and packageDetails
        // is left untouched.
        ApiService apiService = App.getApiService();
        if (apiService != null) {
            this.disposable = apiService.getPackageDetails(packageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<PackageDetailsResponse>> status = packageViewModel.packageDetails;
                    Resource<PackageDetailsResponse> resource = packageViewModel.packageDetailsResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    status.setValue(resource.loading());
                }
            }).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    PackageDetailsResponse result = (PackageDetailsResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<PackageDetailsResponse>> status = packageViewModel.packageDetails;
                    Resource<PackageDetailsResponse> resource = packageViewModel.packageDetailsResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The template is checked before result, so a null template throws first even
                    // when result is also null.
                    Intrinsics.checkExpressionValueIsNotNull(result, "result");
                    status.setValue(resource.success(result));
                }
            }, new Consumer() {
                // Casts its argument to Throwable and passes it with the template and
                // packageDetails to the shared error helper.
                @Override
                public void accept(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<PackageDetailsResponse>> status = packageViewModel.packageDetails;
                    Resource<PackageDetailsResponse> resource = packageViewModel.packageDetailsResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ActivityUtils.postError(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Searches packages for subCatId and keyword, and publishes to packageList. Both arguments are
     * required, and a null one throws before any request is made.
     */
    public final void searchPackages(String subCatId, String keyword) {
        if (subCatId == null) {
            Intrinsics.checkParameterIsNotNull(subCatId, "subCatId");
            throw null;
        }
        if (keyword == null) {
            Intrinsics.checkParameterIsNotNull(keyword, "keyword");
            throw null;
        }
        ApiService apiService = App.getApiService();
        if (apiService != null) {
            this.disposable = apiService.getPackageList(subCatId, keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<PackageListResponse>> status = packageViewModel.packageList;
                    Resource<PackageListResponse> resource = packageViewModel.packageListResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    status.setValue(resource.loading());
                }
            }).subscribe(new Consumer() {
                // Any argument other than a PackageListResponse fails the cast with
                // ClassCastException.
                @Override
                public void accept(Object o) {
                    PackageListResponse result = (PackageListResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<PackageListResponse>> status = packageViewModel.packageList;
                    Resource<PackageListResponse> resource = packageViewModel.packageListResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // This runs only after the template check, so with a null template result is
                    // never examined.
                    Intrinsics.checkExpressionValueIsNotNull(result, "result");
                    status.setValue(resource.success(result));
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<PackageListResponse>> status = packageViewModel.packageList;
                    Resource<PackageListResponse> resource = packageViewModel.packageListResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ActivityUtils.postError(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Loads syllabus data for packageChapterItemId of the given type into packageSyllabus. type is
     * passed to getItemDataList as given.
     */
    public final void getPackageItemSyllabus(String packageChapterItemId, String type) {
        if (packageChapterItemId == null) {
            Intrinsics.checkParameterIsNotNull(packageChapterItemId, "packageChapterItemId");
            throw null;
        }
        if (type == null) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            throw null;
        }
        ApiService apiService = App.getApiService();
        if (apiService != null) {
            this.disposable = apiService.getItemDataList(packageChapterItemId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<PackageItemSyllabusResponse>> status = packageViewModel.packageSyllabus;
                    Resource<PackageItemSyllabusResponse> resource = packageViewModel.packageSyllabusResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    status.setValue(resource.loading());
                }
            }).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    PackageItemSyllabusResponse result = (PackageItemSyllabusResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<PackageItemSyllabusResponse>> status = packageViewModel.packageSyllabus;
                    Resource<PackageItemSyllabusResponse> resource = packageViewModel.packageSyllabusResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // This runs only after the template check, so with a null template result is
                    // never examined.
                    Intrinsics.checkExpressionValueIsNotNull(result, "result");
                    status.setValue(resource.success(result));
                }
            }, new Consumer() {
                // Casts its argument to Throwable and passes it with the template and
                // packageSyllabus to the shared error helper.
                @Override
                public void accept(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<PackageItemSyllabusResponse>> status = packageViewModel.packageSyllabus;
                    Resource<PackageItemSyllabusResponse> resource = packageViewModel.packageSyllabusResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ActivityUtils.postError(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Sends the payment identifiers to updateOrderStatus and reports on paymentVerification. Only
     * razorpayOrderId is null-checked; paymentId and signature reach the service as given.
     */
    public final void verifyPayment(String razorpayOrderId, String paymentId, String signature) {
        if (razorpayOrderId == null) {
            Intrinsics.checkParameterIsNotNull(razorpayOrderId, "razorpayOrderId");
            throw null;
        }
        // Reads the static field rather than App.getApiService() as the other request methods do.
        // A null value takes the else branch and throws NullPointerException.
        ApiService apiService = App.apiService;
        if (apiService != null) {
            this.disposable = apiService.updateOrderStatus(razorpayOrderId, paymentId, signature).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<GenericResponse>> status = packageViewModel.paymentVerification;
                    Resource<GenericResponse> resource = packageViewModel.paymentResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    status.setValue(resource.loading());
                }
            }).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    // Any argument other than a GenericResponse fails the cast with
                    // ClassCastException.
                    GenericResponse result = (GenericResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<GenericResponse>> status = packageViewModel.paymentVerification;
                    Resource<GenericResponse> resource = packageViewModel.paymentResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Same helper call shape as the enrollment success path, with
                    // paymentVerification as the holder.
                    ActivityUtils.postSuccess(result, "result", resource, result, status);
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    MutableLiveData<Resource<GenericResponse>> status = packageViewModel.paymentVerification;
                    Resource<GenericResponse> resource = packageViewModel.paymentResource;
                    if (resource == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ActivityUtils.postError(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
