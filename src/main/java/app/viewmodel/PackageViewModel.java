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

/**
 * Holds one holder and one template Resource per request type. Each request method wires three
 * callbacks that publish loading, success or error to the matching holder.
 */
public final class PackageViewModel extends j.p.x {
    /**
     * Every request method overwrites this field, so only the handle from the most recent request
     * is kept.
     */
    public l.a.j.b disposable;
    public j.p.p_2<Resource<CouponCodeResponse>> couponCode;
    public j.p.p_2<Resource<PackageChapterItemListResponse>> chapterItemList;
    public j.p.p_2<Resource<PackageChapterListResponse>> chapterList;
    public Resource<PackageChapterItemListResponse> chapterItemResource;
    public Resource<PackageChapterListResponse> chapterListResource;
    public Resource<CouponCodeResponse> couponResource;
    public j.p.p_2<Resource<PackageDetailsResponse>> packageDetails;
    public Resource<PackageDetailsResponse> packageDetailsResource;
    public j.p.p_2<Resource<PackageListResponse>> packageList;
    public Resource<PackageListResponse> packageListResource;
    public j.p.p_2<Resource<OrderResponse>> order;
    public Resource<OrderResponse> orderResource;
    public j.p.p_2<Resource<GenericResponse>> paymentVerification = new j.p.p_2<>();
    public Resource<GenericResponse> paymentResource;
    public j.p.p_2<Resource<QuizResultListResponse>> quizResults = new j.p.p_2<>();
    public Resource<QuizResultListResponse> quizResultsResource;
    public j.p.p_2<Resource<GenericResponse>> enrollmentResult = new j.p.p_2<>();
    public Resource<GenericResponse> enrollmentResource;
    public j.p.p_2<Resource<HomeResponse>> homeData;
    public Resource<HomeResponse> homeResource;
    public j.p.p_2<Resource<PackageItemSyllabusResponse>> packageSyllabus;
    public Resource<PackageItemSyllabusResponse> packageSyllabusResource;
    public j.p.p_2<Resource<PackageTopicDetailsResponse>> topicDetails;
    public Resource<PackageTopicDetailsResponse> topicDetailsResource;

    public PackageViewModel() {
        // All twelve templates share this LOADING value but are separate Resource instances, so
        // replacing one field leaves the others unchanged.
        Resource.Status status = Resource.Status.LOADING;
        // created but never stored
        new j.p.p_2<>();
        new j.p.p_2<>();
        // paymentVerification, quizResults and enrollmentResult are set by field initializers,
        // which run before this body; the remaining holders are assigned here.
        this.homeData = new j.p.p_2<>();
        this.packageList = new j.p.p_2<>();
        this.order = new j.p.p_2<>();
        this.packageDetails = new j.p.p_2<>();
        this.packageSyllabus = new j.p.p_2<>();
        this.chapterItemList = new j.p.p_2<>();
        this.chapterList = new j.p.p_2<>();
        this.topicDetails = new j.p.p_2<>();
        this.couponCode = new j.p.p_2<>();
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
            n.p.c.f.f("packageId");
            throw null;
        }
        if (userId == null) {
            n.p.c.f.f("userId");
            throw null;
        }
        // If App.getApiService() returns null, the else branch throws NullPointerException without
        // touching enrollmentResult.
        ApiService apiService = App.getApiService();
        if (apiService != null) {
            this.disposable = apiService.addLibrary(packageId, userId).f(l.a.n.a.a_5).b(l.a.i.a.a.a()).a(new l.a.l.b() {
                // Ignores its argument and publishes the template's loading state.
                @Override
                public void a(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
                    Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    status.i(resource.loading());
                }
            }).c(new l.a.l.b() {
                // Casting to GenericResponse fails with ClassCastException for any other type. It
                // uses the same helper and argument order as EnrollmentSuccessObserver.
                @Override
                public void a(Object o) {
                    GenericResponse result = (GenericResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
                    Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    c.c.a.a.a.l(result, "result", resource, result, status);
                }
            }, new l.a.l.b() {
                // Same call shape as the other error callbacks, with enrollmentResult as the
                // holder.
                @Override
                public void a(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<GenericResponse>> status = packageViewModel.enrollmentResult;
                    Resource<GenericResponse> resource = packageViewModel.enrollmentResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    c.c.a.a.a.r(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            n.p.c.f.e();
            throw null;
        }
    }

    /**
     * Loads one package's details into packageDetails. A null packageId throws before the service
     * is looked up.
     */
    public final void getPackageDetails(String packageId) {
        if (packageId == null) {
            n.p.c.f.f("packageId");
            throw null;
        }
        // If the service is null, the else branch throws NullPointerException and packageDetails
        // is left untouched.
        ApiService apiService = App.getApiService();
        if (apiService != null) {
            this.disposable = apiService.getPackageDetails(packageId).f(l.a.n.a.a_5).b(l.a.i.a.a.a()).a(new l.a.l.b() {
                @Override
                public void a(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<PackageDetailsResponse>> status = packageViewModel.packageDetails;
                    Resource<PackageDetailsResponse> resource = packageViewModel.packageDetailsResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    status.i(resource.loading());
                }
            }).c(new l.a.l.b() {
                @Override
                public void a(Object o) {
                    PackageDetailsResponse result = (PackageDetailsResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<PackageDetailsResponse>> status = packageViewModel.packageDetails;
                    Resource<PackageDetailsResponse> resource = packageViewModel.packageDetailsResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    // The template is checked before result, so a null template throws first even
                    // when result is also null.
                    n.p.c.f.b(result, "result");
                    status.i(resource.success(result));
                }
            }, new l.a.l.b() {
                // Casts its argument to Throwable and passes it with the template and
                // packageDetails to the shared error helper.
                @Override
                public void a(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<PackageDetailsResponse>> status = packageViewModel.packageDetails;
                    Resource<PackageDetailsResponse> resource = packageViewModel.packageDetailsResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    c.c.a.a.a.r(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            n.p.c.f.e();
            throw null;
        }
    }

    /**
     * Searches packages for subCatId and keyword, and publishes to packageList. Both arguments are
     * required, and a null one throws before any request is made.
     */
    public final void searchPackages(String subCatId, String keyword) {
        if (subCatId == null) {
            n.p.c.f.f("subCatId");
            throw null;
        }
        if (keyword == null) {
            n.p.c.f.f("keyword");
            throw null;
        }
        ApiService apiService = App.getApiService();
        if (apiService != null) {
            this.disposable = apiService.getPackageList(subCatId, keyword).f(l.a.n.a.a_5).b(l.a.i.a.a.a()).a(new l.a.l.b() {
                @Override
                public void a(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<PackageListResponse>> status = packageViewModel.packageList;
                    Resource<PackageListResponse> resource = packageViewModel.packageListResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    status.i(resource.loading());
                }
            }).c(new l.a.l.b() {
                // Any argument other than a PackageListResponse fails the cast with
                // ClassCastException.
                @Override
                public void a(Object o) {
                    PackageListResponse result = (PackageListResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<PackageListResponse>> status = packageViewModel.packageList;
                    Resource<PackageListResponse> resource = packageViewModel.packageListResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    // This runs only after the template check, so with a null template result is
                    // never examined.
                    n.p.c.f.b(result, "result");
                    status.i(resource.success(result));
                }
            }, new l.a.l.b() {
                @Override
                public void a(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<PackageListResponse>> status = packageViewModel.packageList;
                    Resource<PackageListResponse> resource = packageViewModel.packageListResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    c.c.a.a.a.r(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            n.p.c.f.e();
            throw null;
        }
    }

    /**
     * Loads syllabus data for packageChapterItemId of the given type into packageSyllabus. type is
     * passed to getItemDataList as given.
     */
    public final void getPackageItemSyllabus(String packageChapterItemId, String type) {
        if (packageChapterItemId == null) {
            n.p.c.f.f("packageChapterItemId");
            throw null;
        }
        if (type == null) {
            n.p.c.f.f("type");
            throw null;
        }
        ApiService apiService = App.getApiService();
        if (apiService != null) {
            this.disposable = apiService.getItemDataList(packageChapterItemId, type).f(l.a.n.a.a_5).b(l.a.i.a.a.a()).a(new l.a.l.b() {
                @Override
                public void a(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<PackageItemSyllabusResponse>> status = packageViewModel.packageSyllabus;
                    Resource<PackageItemSyllabusResponse> resource = packageViewModel.packageSyllabusResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    status.i(resource.loading());
                }
            }).c(new l.a.l.b() {
                @Override
                public void a(Object o) {
                    PackageItemSyllabusResponse result = (PackageItemSyllabusResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<PackageItemSyllabusResponse>> status = packageViewModel.packageSyllabus;
                    Resource<PackageItemSyllabusResponse> resource = packageViewModel.packageSyllabusResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    // This runs only after the template check, so with a null template result is
                    // never examined.
                    n.p.c.f.b(result, "result");
                    status.i(resource.success(result));
                }
            }, new l.a.l.b() {
                // Casts its argument to Throwable and passes it with the template and
                // packageSyllabus to the shared error helper.
                @Override
                public void a(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<PackageItemSyllabusResponse>> status = packageViewModel.packageSyllabus;
                    Resource<PackageItemSyllabusResponse> resource = packageViewModel.packageSyllabusResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    c.c.a.a.a.r(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            n.p.c.f.e();
            throw null;
        }
    }

    /**
     * Sends the payment identifiers to updateOrderStatus and reports on paymentVerification. Only
     * razorpayOrderId is null-checked; paymentId and signature reach the service as given.
     */
    public final void verifyPayment(String razorpayOrderId, String paymentId, String signature) {
        if (razorpayOrderId == null) {
            n.p.c.f.f("razorpayOrderId");
            throw null;
        }
        // Reads the static field rather than App.getApiService() as the other request methods do.
        // A null value takes the else branch and throws NullPointerException.
        ApiService apiService = App.apiService;
        if (apiService != null) {
            this.disposable = apiService.updateOrderStatus(razorpayOrderId, paymentId, signature).f(l.a.n.a.a_5).b(l.a.i.a.a.a()).a(new l.a.l.b() {
                @Override
                public void a(Object disposable) {
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<GenericResponse>> status = packageViewModel.paymentVerification;
                    Resource<GenericResponse> resource = packageViewModel.paymentResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    status.i(resource.loading());
                }
            }).c(new l.a.l.b() {
                @Override
                public void a(Object o) {
                    // Any argument other than a GenericResponse fails the cast with
                    // ClassCastException.
                    GenericResponse result = (GenericResponse) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<GenericResponse>> status = packageViewModel.paymentVerification;
                    Resource<GenericResponse> resource = packageViewModel.paymentResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    // Same helper call shape as the enrollment success path, with
                    // paymentVerification as the holder.
                    c.c.a.a.a.l(result, "result", resource, result, status);
                }
            }, new l.a.l.b() {
                @Override
                public void a(Object o) {
                    Throwable throwable = (Throwable) o;
                    PackageViewModel packageViewModel = PackageViewModel.this;
                    j.p.p_2<Resource<GenericResponse>> status = packageViewModel.paymentVerification;
                    Resource<GenericResponse> resource = packageViewModel.paymentResource;
                    if (resource == null) {
                        n.p.c.f.e();
                        throw null;
                    }
                    c.c.a.a.a.r(throwable, "throwable", resource, throwable, status);
                }
            });
        } else {
            n.p.c.f.e();
            throw null;
        }
    }
}
