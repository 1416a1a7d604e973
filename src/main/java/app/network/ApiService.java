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

import l.a.d;

import o.e0;
import o.w;

import q.l0.e;
import q.l0.j_2;
import q.l0.m_2;
import q.l0.o_2;

/**
 * Declares the endpoints served through ApiClient. Paths have no leading slash, so they resolve
 * under the base URL path. The string in each parameter annotation is the field name the server
 * reads.
 */
public interface ApiService {



    /**
     * Sends the app version name and code along with the device type and token.
     */
    @m_2("v2/login")
    @q.l0.d
    d<UserLoginResponse> login(@q.l0.b("mobile") String mobile,
                                     @q.l0.b("password") String password,
                                     @q.l0.b("device_type") String device_type,
                                     @q.l0.b("device_token") String deviceToken,
                                     @q.l0.b("app_version") String appVersion,
                             @q.l0.b("app_version_code") String appVersionCode);



    @m_2("v2/signup")
    @q.l0.d
    d<GenericResponse> signUp(@q.l0.b("name") String name,
                                    @q.l0.b("email") String email,
                                    @q.l0.b("mobile") String mobile,
                                    @q.l0.b("password") String password,
                                    @q.l0.b("device_type") String device_type,
                                    @q.l0.b("device_token") String deviceToken,
                              @q.l0.b("app_version") String appVersion,
                              @q.l0.b("app_version_code") String appVersionCode);


    /**
     * Some paths carry a v1/ or v2/ prefix and others do not, so the version belongs to each
     * method and not to the base URL.
     */
    @m_2("v2/resend_otp")
    @q.l0.d
    d<GenericResponse> resendOtp(@q.l0.b("mobile") String mobile);

    @m_2("verify_otp")
    @q.l0.d
    d<UserLoginResponse> verifyOtp(@q.l0.b("mobile") String mobile,
                                         @q.l0.b("otp") String otp,
                                         @q.l0.b("type") String type);

    @m_2("v2/forgot_password")
    @q.l0.d
    d<UserLoginResponse> forgotPassword(@q.l0.b("mobile") String mobile);

    @m_2("reset_password")
    @q.l0.d
    d<GenericResponse> resetPassword(@q.l0.b("password") String password,
                                           @q.l0.b("user_id") String userId);

    /**
     * Carries no user id. Apart from these fields, the request carries only the auth header added
     * in ApiClient.
     */
    @m_2("change_password")
    @q.l0.d
    d<GenericResponse> changePassword(@q.l0.b("old_password") String oldPassword,
                                            @q.l0.b("password") String password);




    @e("state_list")
    d<StateListResponse> getStateList();

    @m_2("city_list")
    @q.l0.d
    d<CityListResponse> getCityList(@q.l0.b("state_id") String stateId);

    @m_2("update_devicetoken")
    @q.l0.d
    d<GenericResponse> updateDeviceToken(@q.l0.b("device_token") String deviceToken);

    @e("user_profile")
    d<UserLoginResponse> getUserProfile();

    /**
     * Profile fields go as separate parts. The file part is the only one given no name here.
     */
    @j_2
    @m_2("update_user_profile")
    d<UserLoginResponse> updateUserProfile(
                                                 @o_2("full_name") e0 fullName,
                                                 @o_2("email") e0 email,
                                                 @o_2("user_id") e0 user_id,
                                                 @o_2("state") e0 state,
                                                 @o_2("city") e0 city,
                                                 @o_2 w.b file
    );

    @e("v2/home")
    d<HomeResponse> getHome();

    @e("category_list")
    d<CategoryListResponse> getCategoryList();

    @m_2("sub_category_list")
    @q.l0.d
    d<SubCategoryListResponse> getSubCategoryList(@q.l0.b("category_id") String categoryId);

    /**
     * The pack_cat_id parameter is sent under the key sub_category_id, together with a name
     * filter.
     */
    @m_2("package_list")
    @q.l0.d
    d<PackageListResponse> getPackageList(  @q.l0.b("sub_category_id")  String pack_cat_id, @q.l0.b("name") String name);

    @m_2("package_details")
    @q.l0.d
    d<PackageDetailsResponse> getPackageDetails(@q.l0.b("package_id") String packageId);


///// Order
    @m_2("v1/create_order")
    @q.l0.d
    d<OrderResponse> createOrder(@q.l0.b("package_id") String packageId,
                                       @q.l0.b("amount") String amount,
                                       @q.l0.b("coupon_code_id") String couponCodeId,
                                       @q.l0.b("coupon_code") String couponCode);

    /**
     * Reports the status together with the Razorpay order id and payment id.
     */
    @m_2("update_order_status")
    @q.l0.d
    d<GenericResponse> updateOrderStatus(@q.l0.b("razorpay_order_id") String razorpayOrderId,
                                               @q.l0.b("razorpay_payment_id") String razorpayPaymentId,
                                               @q.l0.b("status") String status);



    /**
     * The library list is keyed by "id", not by a user id or package id.
     */
    @m_2("user_library_list")
    @q.l0.d
    d<PackageListResponse> getUserLibraryList(@q.l0.b("id") String id);

    @m_2("user_package_list")
    @q.l0.d
    d<OrderListResponse> getUserPackageList(@q.l0.b("package_id") String packageId);



    @m_2("add_library")
    @q.l0.d
    d<GenericResponse> addLibrary(@q.l0.b("package_id") String packageId, @q.l0.b("user_id") String userId);

    @m_2("delete_library")
    @q.l0.d
    d<GenericResponse> deleteLibrary(@q.l0.b("id") String id);



    @m_2("v2/package_chapter_item_list")
    @q.l0.d
    d<PackageChapterItemListResponse> getPackageChapterItemList(@q.l0.b("package_ch_id") String packageChId);




    @m_2("v2/package_chapter_list")
    @q.l0.d
    d<PackageChapterListResponse> getPackageChapterList(@q.l0.b("package_id") String packageId);


    @m_2("item_data_list")
    @q.l0.d
    d<PackageItemSyllabusResponse> getItemDataList(@q.l0.b("item_id") String itemId,
                                                         @q.l0.b("type") String type);

    @m_2("v1/check_couponcode")
    @q.l0.d
    d<CouponCodeResponse> checkCoupon(@q.l0.b("package_id") String packageId,
                                            @q.l0.b("coupon_code") String couponCode);

    @m_2("v1/topic_details")
    @q.l0.d
    d<PackageTopicDetailsResponse> getTopicDetails(@q.l0.b("topic_id") String topicId);

    @m_2("notification_list")
    @q.l0.d
    d<NotificationListResponse> getNotificationList(@q.l0.b("user_id") String userId);

    @m_2("notification_read")
    @q.l0.d
    d<GenericResponse> markNotificationRead(@q.l0.b("notification_id") String notificationId,
                                                  @q.l0.b("is_read") String isRead);




    /**
     * Every count and the question details are sent as strings, so the caller must format them
     * first.
     */
    @m_2("v1/user_question_result")
    @q.l0.d
    d<GenericResponse> submitQuestionResult(@q.l0.b("quiz_id") String quizId,
                                  @q.l0.b("marks") String marks,
                                  @q.l0.b("exam_time") String exam_time,
                                  @q.l0.b("question_details") String questionDetails,
                                  @q.l0.b("skip_question") String skipQuestion,
                                  @q.l0.b("correct_answer") String correctAnswer,
                                  @q.l0.b("incorrect_question") String incorrectQuestion);


    /**
     * Results are fetched per item, using the same item_id key as getItemDataList.
     */
    @m_2("v2/user_fetch_result")
    @q.l0.d
    d<QuizResultListResponse> getQuizResults(@q.l0.b("item_id") String itemId);




    @m_2("blog_list")
    @q.l0.d
    d<BlogListResponse> getBlogList(@q.l0.b("package_id") String packageId);

    /**
     * Settings are requested per package.
     */
    @m_2("setting")
    @q.l0.d
    d<SettingsDataResponse> getSettings(@q.l0.b("package_id") String packageId);

    /**
     * The page content is chosen by its slug.
     */
    @m_2("pages")
    @q.l0.d
    d<ContentPagesResponse> getPages(@q.l0.b("slug") String slug);

    @m_2("logout")
    @q.l0.d
    d<GenericResponse> logout( @q.l0.b("user_id") String userId);

    /**
     * Sends sub_category_id together with a type value.
     */
    @m_2("update_user_course")
    @q.l0.d
    d<GenericResponse> updateUserCourse( @q.l0.b("sub_category_id") String sub_category_id, @q.l0.b("type") String type);


}
