/*
 * Kept apart from the resend observer so each live data has its own handler. Values pass through
 * unchanged, with the activity given at construction.
 */
package app.ui.verifyotp.listener

import androidx.lifecycle.Observer
import app.network.Resource
import com.fenrero.ui.activity.verify_otp.VerifyOtpActivity

/** Passes each state of the OTP check (userLogin) to the activity's handler. */
class VerifyOtpResultObserver(private val activity: VerifyOtpActivity) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        VerifyOtpActivity.handleVerifyOtpResult(activity, resource)
    }
}
