/*
 * Each tick repeats the same two writes, so the hidden state holds even if something shows the
 * button mid-count. A cancelled timer never reaches onFinish, which leaves the button hidden and
 * canResendOtp false.
 */
package app.ui.verifyotp.listener

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.fenrero.ui.activity.verify_otp.VerifyOtpActivity
import com.testpaperlive.R

/**
 * Countdown before an OTP may be sent again. While it runs the resend button is hidden and the
 * activity's canResendOtp stays false; when it ends the button shows and canResendOtp turns
 * true, which is the state VerifyOtpClickListener needs to send a resend request.
 */
class ResendOtpTimer(private val activity: VerifyOtpActivity, millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        activity.canResendOtp = false
        // The button is looked up again on every tick, and GONE also frees its space in the
        // layout.
        activity.findViewById<AppCompatButton>(R.id.btResendOtp).visibility = View.GONE
    }

    override fun onFinish() {
        activity.canResendOtp = true
        activity.findViewById<AppCompatButton>(R.id.btResendOtp).visibility = View.VISIBLE
    }
}
