/*
 * Tests the OTP screen as sign-up opens it: afterSignUp registers the mobile on the test server
 * and builds the same intent, so server.otpFor gives the real code. A correct code logs the user
 * in and starts Home on a cleared task. A five-digit code is refused with the screen's error
 * snackbar, a wrong six-digit code is refused with an "Invalid OTP" toast, and resend stays hidden
 * until the countdown ends. A received SMS broadcast that names the app fills in the code.
 */
package com.fenrero.ui.activity.verify_otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import app.session.Constants;
import app.session.UserPrefs;

import com.fenrero.ui.activity.home.HomeActivity;
import com.fenrero.ui.activity.login.AuthJobsBase;
import com.testpaperlive.R;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifyOtpJobsTest extends AuthJobsBase {

    @Test
    public void theServersCodeLogsTheNewUserInAndOpensHome() throws Exception {
        VerifyOtpActivity otp = launch(VerifyOtpActivity.class, afterSignUp("9000000201"));
        type(otp, R.id.otp_view, server.otpFor("9000000201"));
        click(otp, R.id.btNext);
        Intent home = started(otp).intent;
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Together these flags make Home replace the whole task, so back cannot return to the OTP
        // or sign-up screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // With a default of false, only a stored true passes.
        assertTrue(UserPrefs.prefs.getBoolean("isLoggedIn", false));
        assertEquals("9000000201", UserPrefs.getInstance().getUserDetails().getMobile());
    }

    @Test
    public void shortOrWrongCodesAreRefusedAndResendWaitsForTheTimer() throws Exception {
        VerifyOtpActivity otp = launch(VerifyOtpActivity.class, afterSignUp("9000000202"));
        // Five digits are refused with the error_otp snackbar, unlike the wrong six-digit code
        // below, which gets a toast.
        type(otp, R.id.otp_view, "12345");
        click(otp, R.id.btNext);
        awaitSnackbar(otp, otp.getString(R.string.error_otp));
        String code = server.otpFor("9000000202");
        // Picks a six-digit code certain to differ from the server's: 222222 when the real one is
        // 111111, otherwise 111111.
        type(otp, R.id.otp_view, code.equals("111111") ? "222222" : "111111");
        click(otp, R.id.btNext);
        awaitToast("Invalid OTP");

        View resend = otp.findViewById(R.id.btResendOtp);
        assertEquals(View.GONE, resend.getVisibility());
        resend.performClick(); // hidden while the countdown runs: nothing is sent
        // Running the fake clock for the whole resend timer ends the countdown and shows the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.RESEND_OTP_TIMER));
        assertEquals(View.VISIBLE, resend.getVisibility());
        click(otp, R.id.btResendOtp);
        awaitToast("OTP sent");
        // Resending starts the countdown again, which hides the button.
        assertEquals(View.GONE, resend.getVisibility());
    }

    @Test
    public void anSmsNamingTheAppFillsInItsCode() throws Exception {
        VerifyOtpActivity otp = launch(VerifyOtpActivity.class, afterSignUp("9000000203"));
        // The PDU goes in the "pdus" array that the SMS_RECEIVED broadcast carries; the body
        // begins with the app's name, which is what the test ties to the code being taken.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsPdu(otp.getString(R.string.app_name) + ": your code is 654321")});
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // The broadcast is delivered through the main looper, so it must be idled before the field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("654321", ((TextView) otp.findViewById(R.id.otp_view)).getText().toString());
    }

    /** Signs the mobile up on the server and opens the OTP screen as sign up does. */
    private static Intent afterSignUp(String mobile) {
        signUpOnServer(mobile, "secret9");
        Bundle bundle = new Bundle();
        bundle.putString("verifyFrom", "verify_from_signup");
        bundle.putString("mobile", mobile);
        bundle.putString("email", mobile + "@student.test");
        return new Intent(RuntimeEnvironment.getApplication(), VerifyOtpActivity.class).putExtra("bundle", bundle);
    }

    /** A GSM SMS-DELIVER PDU from 1234567890 with a UCS-2 body. */
    private static byte[] smsPdu(String body) {
        // UTF-16BE gives two big-endian bytes per character, the layout a UCS-2 body uses.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The header's last entry is the body length in bytes; ByteArrayOutputStream.write(int)
        // keeps only the low eight bits, so the body must stay under 256 bytes.
        int[] head = {0x00, 0x04, 0x0A, 0x81, 0x21, 0x43, 0x65, 0x87, 0x09, 0x00, 0x08, 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, text.length};
        for (int b : head) pdu.write(b);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
