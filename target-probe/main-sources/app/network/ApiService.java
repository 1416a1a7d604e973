package app.network;

import com.fenrero.pojo.BlogListResponse;
import com.fenrero.pojo.CategoryListResponse;
import com.fenrero.pojo.CityListResponse;
import com.fenrero.pojo.ContentPagesResponse;
import com.fenrero.pojo.CouponCodeResponse;
import com.fenrero.pojo.GenericResponse;
import com.fenrero.pojo.HomeResponse;
import com.fenrero.pojo.NotificationListResponse;
import com.fenrero.pojo.OrderListResponse;
import com.fenrero.pojo.OrderResponse;
import com.fenrero.pojo.PackageChapterItemListResponse;
import com.fenrero.pojo.PackageChapterListResponse;
import com.fenrero.pojo.PackageDetailsResponse;
import com.fenrero.pojo.PackageItemSyllabusResponse;
import com.fenrero.pojo.PackageListResponse;
import com.fenrero.pojo.PackageTopicDetailsResponse;
import com.fenrero.pojo.QuizResultListResponse;
import com.fenrero.pojo.SettingsDataResponse;
import com.fenrero.pojo.StateListResponse;
import com.fenrero.pojo.SubCategoryListResponse;
import com.fenrero.pojo.UserLoginResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Declares the endpoints served through ApiClient. Paths have no leading slash, so they resolve
 * under the base URL path. The string in each parameter annotation is the field name the server
 * reads.
 */
public interface ApiService {



    /**
     * Sends the app version name and code along with the device type and token.
     */
    @POST("v2/login")
    @FormUrlEncoded
    Observable<UserLoginResponse> login(@Field("mobile") String mobile,
                                     @Field("password") String password,
                                     @Field("device_type") String device_type,
                                     @Field("device_token") String deviceToken,
                                     @Field("app_version") String appVersion,
                             @Field("app_version_code") String appVersionCode);



    @POST("v2/signup")
    @FormUrlEncoded
    Observable<GenericResponse> signUp(@Field("name") String name,
                                    @Field("email") String email,
                                    @Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("device_type") String device_type,
                                    @Field("device_token") String deviceToken,
                              @Field("app_version") String appVersion,
                              @Field("app_version_code") String appVersionCode);


    /**
     * Some paths carry a v1/ or v2/ prefix and others do not, so the version belongs to each
     * method and not to the base URL.
     */
    @POST("v2/resend_otp")
    @FormUrlEncoded
    Observable<GenericResponse> resendOtp(@Field("mobile") String mobile);

    @POST("verify_otp")
    @FormUrlEncoded
    Observable<UserLoginResponse> verifyOtp(@Field("mobile") String mobile,
                                         @Field("otp") String otp,
                                         @Field("type") String type);

    @POST("v2/forgot_password")
    @FormUrlEncoded
    Observable<UserLoginResponse> forgotPassword(@Field("mobile") String mobile);

    @POST("reset_password")
    @FormUrlEncoded
    Observable<GenericResponse> resetPassword(@Field("password") String password,
                                           @Field("user_id") String userId);

    /**
     * Carries no user id. Apart from these fields, the request carries only the auth header added
     * in ApiClient.
     */
    @POST("change_password")
    @FormUrlEncoded
    Observable<GenericResponse> changePassword(@Field("old_password") String oldPassword,
                                            @Field("password") String password);




    @GET("state_list")
    Observable<StateListResponse> getStateList();

    @POST("city_list")
    @FormUrlEncoded
    Observable<CityListResponse> getCityList(@Field("state_id") String stateId);

    @POST("update_devicetoken")
    @FormUrlEncoded
    Observable<GenericResponse> updateDeviceToken(@Field("device_token") String deviceToken);

    @GET("user_profile")
    Observable<UserLoginResponse> getUserProfile();

    /**
     * Profile fields go as separate parts. The file part is the only one given no name here.
     */
    @Multipart
    @POST("update_user_profile")
    Observable<UserLoginResponse> updateUserProfile(
                                                 @Part("full_name") RequestBody fullName,
                                                 @Part("email") RequestBody email,
                                                 @Part("user_id") RequestBody user_id,
                                                 @Part("state") RequestBody state,
                                                 @Part("city") RequestBody city,
                                                 @Part MultipartBody.Part file
    );

    @GET("v2/home")
    Observable<HomeResponse> getHome();

    @GET("category_list")
    Observable<CategoryListResponse> getCategoryList();

    @POST("sub_category_list")
    @FormUrlEncoded
    Observable<SubCategoryListResponse> getSubCategoryList(@Field("category_id") String categoryId);

    /**
     * The pack_cat_id parameter is sent under the key sub_category_id, together with a name
     * filter.
     */
    @POST("package_list")
    @FormUrlEncoded
    Observable<PackageListResponse> getPackageList(  @Field("sub_category_id")  String pack_cat_id, @Field("name") String name);

    @POST("package_details")
    @FormUrlEncoded
    Observable<PackageDetailsResponse> getPackageDetails(@Field("package_id") String packageId);


///// Order
    @POST("v1/create_order")
    @FormUrlEncoded
    Observable<OrderResponse> createOrder(@Field("package_id") String packageId,
                                       @Field("amount") String amount,
                                       @Field("coupon_code_id") String couponCodeId,
                                       @Field("coupon_code") String couponCode);

    /**
     * Reports the status together with the Razorpay order id and payment id.
     */
    @POST("update_order_status")
    @FormUrlEncoded
    Observable<GenericResponse> updateOrderStatus(@Field("razorpay_order_id") String razorpayOrderId,
                                               @Field("razorpay_payment_id") String razorpayPaymentId,
                                               @Field("status") String status);



    /**
     * The library list is keyed by "id", not by a user id or package id.
     */
    @POST("user_library_list")
    @FormUrlEncoded
    Observable<PackageListResponse> getUserLibraryList(@Field("id") String id);

    @POST("user_package_list")
    @FormUrlEncoded
    Observable<OrderListResponse> getUserPackageList(@Field("package_id") String packageId);



    @POST("add_library")
    @FormUrlEncoded
    Observable<GenericResponse> addLibrary(@Field("package_id") String packageId, @Field("user_id") String userId);

    @POST("delete_library")
    @FormUrlEncoded
    Observable<GenericResponse> deleteLibrary(@Field("id") String id);



    @POST("v2/package_chapter_item_list")
    @FormUrlEncoded
    Observable<PackageChapterItemListResponse> getPackageChapterItemList(@Field("package_ch_id") String packageChId);




    @POST("v2/package_chapter_list")
    @FormUrlEncoded
    Observable<PackageChapterListResponse> getPackageChapterList(@Field("package_id") String packageId);


    @POST("item_data_list")
    @FormUrlEncoded
    Observable<PackageItemSyllabusResponse> getItemDataList(@Field("item_id") String itemId,
                                                         @Field("type") String type);

    @POST("v1/check_couponcode")
    @FormUrlEncoded
    Observable<CouponCodeResponse> checkCoupon(@Field("package_id") String packageId,
                                            @Field("coupon_code") String couponCode);

    @POST("v1/topic_details")
    @FormUrlEncoded
    Observable<PackageTopicDetailsResponse> getTopicDetails(@Field("topic_id") String topicId);

    @POST("notification_list")
    @FormUrlEncoded
    Observable<NotificationListResponse> getNotificationList(@Field("user_id") String userId);

    @POST("notification_read")
    @FormUrlEncoded
    Observable<GenericResponse> markNotificationRead(@Field("notification_id") String notificationId,
                                                  @Field("is_read") String isRead);




    /**
     * Every count and the question details are sent as strings, so the caller must format them
     * first.
     */
    @POST("v1/user_question_result")
    @FormUrlEncoded
    Observable<GenericResponse> submitQuestionResult(@Field("quiz_id") String quizId,
                                  @Field("marks") String marks,
                                  @Field("exam_time") String exam_time,
                                  @Field("question_details") String questionDetails,
                                  @Field("skip_question") String skipQuestion,
                                  @Field("correct_answer") String correctAnswer,
                                  @Field("incorrect_question") String incorrectQuestion);


    /**
     * Results are fetched per item, using the same item_id key as getItemDataList.
     */
    @POST("v2/user_fetch_result")
    @FormUrlEncoded
    Observable<QuizResultListResponse> getQuizResults(@Field("item_id") String itemId);




    @POST("blog_list")
    @FormUrlEncoded
    Observable<BlogListResponse> getBlogList(@Field("package_id") String packageId);

    /**
     * Settings are requested per package.
     */
    @POST("setting")
    @FormUrlEncoded
    Observable<SettingsDataResponse> getSettings(@Field("package_id") String packageId);

    /**
     * The page content is chosen by its slug.
     */
    @POST("pages")
    @FormUrlEncoded
    Observable<ContentPagesResponse> getPages(@Field("slug") String slug);

    @POST("logout")
    @FormUrlEncoded
    Observable<GenericResponse> logout( @Field("user_id") String userId);

    /**
     * Sends sub_category_id together with a type value.
     */
    @POST("update_user_course")
    @FormUrlEncoded
    Observable<GenericResponse> updateUserCourse( @Field("sub_category_id") String sub_category_id, @Field("type") String type);


}
