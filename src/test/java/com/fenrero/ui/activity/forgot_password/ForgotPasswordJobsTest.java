/*
 * Walks the forgot-password flow from Login through mobile entry, OTP check and password reset,
 * then back to Login. Each screen starts the next one for a result. The test opens each started
 * intent itself and, at the end, hands OK results back down the stack in reverse order. Finally it
 * logs in with the new password and expects Home to start. The server-side helpers and the click,
 * type and launch helpers come from the base class.
 */
package com.fenrero.ui.activity.forgot_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.session.Constants;

import com.fenrero.ui.activity.home.HomeActivity;
import com.fenrero.ui.activity.login.AuthJobsBase;
import com.fenrero.ui.activity.login.LoginActivity;
import com.fenrero.ui.activity.reset_password.ResetPasswordActivity;
import com.fenrero.ui.activity.verify_otp.VerifyOtpActivity;
import com.testpaperlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobsTest extends AuthJobsBase {

    @Test
    public void aVerifiedCodeResetsThePasswordAndTheNewOneLogsIn() throws Exception {
        // The account must exist on the server with a known old password, so that logging in with
        // the new one proves the reset.
        registerOnServer("9000000301", "oldpass1");
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.tvForgotPassword);
        IntentForResult toForgot = started(login);
        // Login starts Forgot with this request code, which is how the OK result later finds its
        // way back to Login.
        assertEquals(Constants.REQUEST_CODE_FORGOT_PASSWORD.intValue(), toForgot.requestCode);
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, toForgot.intent);
        type(forgot, R.id.etMobileNo, "900000030");
        click(forgot, R.id.btNext);
        // A nine-digit number is refused on the screen with the mobile error, before any screen is
        // started.
        awaitSnackbar(forgot, forgot.getString(R.string.error_mobile));
        type(forgot, R.id.etMobileNo, "9000000301");
        click(forgot, R.id.btNext);

        IntentForResult toOtp = started(forgot);
        // The OTP screen is told where it came from. After a correct code it opens Reset, as the
        // next lines check.
        assertEquals("verify_from_forgot_password", toOtp.intent.getBundleExtra("bundle").getString("verifyFrom"));
        VerifyOtpActivity otp = launch(VerifyOtpActivity.class, toOtp.intent);
        // The code is read from the server's record for this number, so the test does not depend
        // on a fixed OTP.
        type(otp, R.id.otp_view, server.otpFor("9000000301"));
        click(otp, R.id.btNext);
        IntentForResult toReset = started(otp);
        assertEquals(ResetPasswordActivity.class.getName(), toReset.intent.getComponent().getClassName());
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, toReset.intent);
        type(reset, R.id.etPassword, "newpass1");
        type(reset, R.id.etConfirmPassword, "newpass1");
        click(reset, R.id.btSubmit);
        awaitToast("Password reset successfully");

        // each screen closes with OK and hands it down, back to Login
        passBack(reset, otp, toReset);
        passBack(otp, forgot, toOtp);
        // The order matters. Each call checks that the closed screen is already finishing, and
        // that only holds because the result handed to it by the previous call made it close.
        passBack(forgot, login, toForgot);
        // Login must stay open after receiving the result, so the user can log in right away.
        assertFalse(login.isFinishing());
        type(login, R.id.etMobileNo, "9000000301");
        type(login, R.id.etPassword, "newpass1");
        click(login, R.id.btLogin);
        assertEquals(HomeActivity.class.getName(), started(login).intent.getComponent().getClassName());
    }

    /**
     * Requires the closed screen to be finishing with RESULT_OK. It then delivers that result to
     * the screen below, against the intent that started the closed one.
     */
    private static void passBack(Activity closed, Activity below, IntentForResult request) {
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(closed).getResultCode());
        shadowOf(below).receiveResult(request.intent, Activity.RESULT_OK, null);
    }
}
