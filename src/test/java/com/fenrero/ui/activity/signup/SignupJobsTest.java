/*
 * Drives the sign-up form against the test server. A valid form signs up and starts the OTP screen
 * for a result. Each invalid field stops the form with its own snackbar, and with no network only
 * a toast appears. The terms link opens the content screen with the server's page. The server's
 * otpFor shows whether a code was issued for a mobile, and so whether the sign-up request reached
 * it.
 */
package com.fenrero.ui.activity.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import app.session.Constants;

import com.fenrero.ui.activity.content.ContentActivity;
import com.fenrero.ui.activity.login.AuthJobsBase;
import com.fenrero.ui.activity.verify_otp.VerifyOtpActivity;
import com.testpaperlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SignupJobsTest extends AuthJobsBase {

    @Test
    public void theFilledFormSignsUpAndOpensTheOtpScreen() throws Exception {
        // Launched with a null intent; the form works without any extras.
        SignupActivity signup = launch(SignupActivity.class, null);
        fill(signup, "New Student", "new@student.test", "9000000101", "secret9", "secret9");
        click(signup, R.id.btSignup);
        // The OTP screen is started for a result, so the request code is checked alongside the
        // intent.
        IntentForResult otp = started(signup);
        assertEquals(VerifyOtpActivity.class.getName(), otp.intent.getComponent().getClassName());
        assertEquals(Constants.REQUEST_CODE_VERIFY_OTP.intValue(), otp.requestCode);
        Bundle bundle = otp.intent.getBundleExtra("bundle");
        assertEquals("verify_from_signup 9000000101 new@student.test",
                bundle.getString("verifyFrom") + " " + bundle.getString("mobile") + " " + bundle.getString("email"));
        assertNotNull(server.otpFor("9000000101"));
    }

    @Test
    public void eachFieldIsCheckedInTurnAndNoNetworkStopsTheSignUp() throws Exception {
        SignupActivity signup = launch(SignupActivity.class, null);
        // Each row breaks exactly one field, and messages[i] is the error expected for row i: an
        // empty name, an email with no dot after the @, a nine-digit mobile, a five-character
        // password, and a confirmation that differs.
        String[][] cases = {
            {"", "a@b.test", "9000000102", "secret9", "secret9"},
            {"Ann", "a@b", "9000000102", "secret9", "secret9"},
            {"Ann", "a@b.test", "900000010", "secret9", "secret9"},
            {"Ann", "a@b.test", "9000000102", "abc12", "abc12"},
            {"Ann", "a@b.test", "9000000102", "secret9", "secret8"},
        };
        int[] messages = {R.string.empty_name, R.string.error_email, R.string.error_mobile, R.string.password_length, R.string.mismatch_password};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            // The same screen is reused; fill overwrites all five fields, so the previous case's
            // values never carry over.
            fill(signup, c[0], c[1], c[2], c[3], c[4]);
            click(signup, R.id.btSignup);
            awaitSnackbar(signup, signup.getString(messages[i]));
        }
        fill(signup, "Ann", "a@b.test", "9000000102", "secret9", "secret9");
        // Going offline after valid input leaves the connection check as the only thing that can
        // stop the sign-up.
        offline();
        click(signup, R.id.btSignup);
        awaitToast(signup.getString(R.string.error_network_connection));
        // No code on the server for this mobile shows that no sign-up request was sent.
        assertNull(server.otpFor("9000000102"));
    }

    @Test
    public void theTermsOfUseLinkShowsTheServersPage() throws Exception {
        SignupActivity signup = launch(SignupActivity.class, null);
        click(signup, R.id.tvTermsAndConditions);
        ContentActivity terms = launch(ContentActivity.class, started(signup).intent);
        assertEquals(signup.getString(R.string.terms_and_conditions), ((TextView) terms.findViewById(R.id.tvToolbarTitle)).getText().toString());
        WebView page = terms.findViewById(R.id.wvNotes);
        waitUntil("the page", () -> shadowOf(page).getLastLoadData() != null);
        // Flag 0 is Base64.DEFAULT; contains is used because only the heading text is checked.
        assertTrue(new String(Base64.decode(shadowOf(page).getLastLoadData().data, 0)).contains("Terms of use"));
    }

    private static void fill(SignupActivity signup, String name, String email, String mobile, String password, String confirm) {
        type(signup, R.id.etName, name);
        type(signup, R.id.etEmailId, email);
        type(signup, R.id.etMobileNo, mobile);
        type(signup, R.id.etPassword, password);
        type(signup, R.id.etConfPassword, confirm);
    }
}
