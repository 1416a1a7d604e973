/*
 * Drives the landing screen: its slider indicator, its sign-up and login buttons, and the round
 * trip where each of those screens hands control back to landing, which then opens the other one.
 * Started screens are not really run here, so the test launches each one itself from the recorded
 * intent and passes its result code back to landing with receiveResult. Each call to started takes
 * the oldest start request off the queue, so the steps must read them in the order the clicks made
 * them.
 */
package com.fenrero.ui.activity.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import app.session.Constants;

import com.fenrero.ui.activity.login.AuthJobsBase;
import com.fenrero.ui.activity.login.LoginActivity;
import com.fenrero.ui.activity.signup.SignupActivity;
import com.testpaperlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class LandingJobsTest extends AuthJobsBase {

    @Test
    public void landingOpensSignUpAndLoginAndTheirButtonsSwitchBetweenThem() throws Exception {
        LandingActivity landing = launch(LandingActivity.class, null);
        ViewPager slider = landing.findViewById(R.id.viewpagerSlider);
        slider.setCurrentItem(slider.getAdapter().getCount() - 1); // the code gives one slide: its indicator stays lit
        assertEquals(landing.getDrawable(R.drawable.active_onboard_indicator).getConstantState(),
                landing.findViewById(R.id.viewIndi1).getBackground().getConstantState());

        click(landing, R.id.btSingup);
        // This consumes the sign-up request, so the next call to started sees only the login
        // request from the following click.
        assertScreen(SignupActivity.class, Constants.REQUEST_CODE_SIGNUP, started(landing));
        click(landing, R.id.btLogin);
        IntentForResult toLogin = started(landing);
        assertScreen(LoginActivity.class, Constants.REQUEST_CODE_LOGIN, toLogin);

        // Login's "Sign up" closes it with OK; Landing then opens sign up, whose "Login" does the reverse
        LoginActivity login = launch(LoginActivity.class, toLogin.intent);
        click(login, R.id.btSingup);
        assertTrue(login.isFinishing());
        // Only the result code is passed back with null data, so landing must pick sign up from
        // the request code and result code alone.
        shadowOf(landing).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
        IntentForResult toSignup = started(landing);
        assertScreen(SignupActivity.class, Constants.REQUEST_CODE_SIGNUP, toSignup);
        SignupActivity signup = launch(SignupActivity.class, toSignup.intent);
        click(signup, R.id.btLogin);
        shadowOf(landing).receiveResult(toSignup.intent, shadowOf(signup).getResultCode(), null);
        assertScreen(LoginActivity.class, Constants.REQUEST_CODE_LOGIN, started(landing));
    }

    /**
     * Compares class names because the started intent holds a ComponentName. The request code is
     * checked too, so a plain start, reported as -1, would fail.
     */
    private static void assertScreen(Class<?> screen, int requestCode, IntentForResult started) {
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
    }
}
