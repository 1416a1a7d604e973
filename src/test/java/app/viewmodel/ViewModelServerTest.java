/*
 * Drives AppDataViewModel, PackageViewModel and DashboardViewModel against the local API server
 * held by AppTestBase. Each test builds the same Rx chain: the call runs on the io scheduler and
 * its result arrives on the main thread. A subscribe handler fires first, then a success or error
 * handler class writes into the view model's LiveData, and the test awaits the Resource posted
 * there. The cases are login with a right and a wrong password, a replaced token answering 501 on
 * logout, signup followed by OTP verification, and package search, coupon and notifications from
 * the server's seed data.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.network.Resource;
import app.session.UserPrefs;

import com.fenrero.App;
import com.fenrero.pojo.CouponCodeResponse;
import com.fenrero.pojo.GenericResponse;
import com.fenrero.pojo.NotificationListResponse;
import com.fenrero.pojo.PackageListResponse;
import com.fenrero.pojo.UserLoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.AppTestBase;

/** The view models and their consumers against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelServerTest extends AppTestBase {

    /**
     * Wires the login call with the same subscribe, success and error handlers as the app, so
     * userLogin receives whatever those handlers post.
     */
    private static Resource<UserLoginResponse> login(AppDataViewModel viewModel, String mobile, String password) throws Exception {
        // Clearing userLogin first means the value awaited below comes from this call, not from
        // the previous login when the helper runs twice in one test.
        viewModel.userLogin.setValue(null);
        App.apiService.login(mobile, password, "android", "token", "1.0.25", "25")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new UserLoginSubscribeHandler(viewModel))
                .subscribe(new UserLoginSuccessHandler(viewModel), new UserLoginErrorHandler(viewModel));
        return awaitResult(viewModel.userLogin);
    }

    @Test
    public void loginWithRightAndWrongPassword() throws Exception {
        AppDataViewModel viewModel = new AppDataViewModel();
        Resource<UserLoginResponse> right = login(viewModel, "9876543210", "secret1");
        assertEquals(200, right.data.getStatus());
        assertEquals("Demo User", right.data.getData().getFull_name());
        assertFalse(right.data.getData().getToken().isEmpty());

        Resource<UserLoginResponse> wrong = login(viewModel, "9876543210", "wrong-one");
        // A wrong password still arrives as a reply in data, carrying a status other than 200.
        assertNotEquals(200, wrong.data.getStatus());
        // The server's message is passed as the assertion text, so a failure shows what the server
        // actually said.
        assertTrue(wrong.data.getMessage(), wrong.data.getMessage().toLowerCase().contains("password"));
    }

    @Test
    public void staleTokenAnswersSessionExpired() throws Exception {
        // Two logins make the server replace the first token; writing the first token back into
        // prefs makes the next call carry a token the server no longer accepts.
        logInDemoUser();
        String stale = UserPrefs.prefs.getString("auth_token", "");
        logInDemoUser(); // a new login replaces the token on the server
        UserPrefs.editor.putString("auth_token", stale).commit();

        AppDataViewModel viewModel = new AppDataViewModel();
        viewModel.logout();
        Resource<GenericResponse> result = awaitResult(viewModel.genericData);
        // The logout with the stale token must be answered with status 501, the session-expired
        // case this test names.
        assertEquals(501, result.data.getStatus());
    }

    @Test
    public void signupThenOtpLogsIn() throws Exception {
        AppDataViewModel viewModel = new AppDataViewModel();
        // Signup goes through the generic auth handlers into genericData, and it must succeed
        // before there is an OTP to verify.
        App.apiService.signUp("Ravi", "ravi@example.com", "9000000001", "pass123", "android", "t", "1.0.25", "25")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new AuthGenericSubscribeHandler(viewModel))
                .subscribe(new AuthGenericResultHandler(viewModel), new AuthGenericFailureHandler(viewModel));
        assertEquals(200, awaitResult(viewModel.genericData).data.getStatus());

        // server.otpFor reads the code that the local server issued for that number, and
        // verification then logs the new user in through userLogin.
        App.apiService.verifyOtp("9000000001", server.otpFor("9000000001"), "register")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new UserLoginSubscribeHandler(viewModel))
                .subscribe(new UserLoginSuccessHandler(viewModel), new UserLoginErrorHandler(viewModel));
        Resource<UserLoginResponse> verified = awaitResult(viewModel.userLogin);
        assertEquals(200, verified.data.getStatus());
        assertEquals("Ravi", verified.data.getData().getFull_name());
        assertFalse(verified.data.getData().getToken().isEmpty());
    }

    @Test
    public void packageSearchCouponAndNotificationsComeFromTheSeed() throws Exception {
        logInDemoUser();
        PackageViewModel packages = new PackageViewModel();
        // An empty first argument with the text bank matches exactly one seeded package, whose
        // discount price is 499.
        packages.searchPackages("", "bank");
        PackageListResponse found = awaitResult(packages.packageList).data;
        assertEquals(1, found.getData().size());
        assertEquals("499", found.getData().get(0).getDiscount_price());

        // Checks the coupon for package 2; this reply nests its status and data under getResponse,
        // unlike the other replies.
        App.apiService.checkCoupon("2", "SAVE10")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CouponCodeSubscribeHandler(packages))
                .subscribe(new CouponCodeSuccessHandler(packages), new CouponCodeErrorHandler(packages));
        CouponCodeResponse coupon = awaitResult(packages.couponCode).data;
        assertEquals(200, coupon.getResponse().getStatus());
        assertEquals("10", coupon.getResponse().getData().getDiscount());

        DashboardViewModel dashboard = new DashboardViewModel();
        // The notification list is requested for the user id that the login saved in UserPrefs.
        App.apiService.getNotificationList(UserPrefs.getInstance().getUserDetails().getUser_id())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new NotificationListLoadingObserver(dashboard))
                .subscribe(new NotificationListSuccessObserver(dashboard), new NotificationListErrorObserver(dashboard));
        NotificationListResponse notifications = awaitResult(dashboard.notificationList).data;
        assertEquals(200, notifications.getStatus());
        // The count field must equal the length of the list that is returned with it.
        assertEquals(notifications.getData().getNotification().size(), notifications.getData().getNotification_count());
    }
}
