/*
 * Runs the OTP screen. It reads the phone number, email and verifyFrom mode from the "bundle"
 * extra, shows the prompt, starts the resend countdown and listens for incoming SMS to fill the
 * code in automatically. Button clicks go to VerifyOtpClickListener instances, and the view
 * model's userLogin and genericData LiveData go to observer objects. The companion handlers turn
 * each Resource state into a loading dialog, a toast or navigation. Both handlers share one dialog
 * through LoadingDialogHolder, so a LOADING from either handler is closed by a later SUCCESS or
 * ERROR from either.
 */
package com.fenrero.ui.activity.verify_otp

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Telephony
import android.telephony.SmsMessage
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import app.network.Resource
import app.network.Resource.Status
import app.session.Constants
import app.session.UserPrefs
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.AppDataViewModel as UserViewModel
import app.ui.verifyotp.listener.ResendOtpTimer
import app.ui.verifyotp.listener.VerifyOtpResendObserver
import app.ui.verifyotp.listener.VerifyOtpResultObserver

import com.fenrero.pojo.GenericResponse
import com.fenrero.pojo.UserLoginResponse
import com.fenrero.ui.activity.home.HomeActivity
import com.fenrero.ui.activity.reset_password.ResetPasswordActivity
import com.fenrero.ui.otp_view.OtpView
import com.testpaperlive.R

import androidx.appcompat.app.AppCompatActivity

import es.dmoral.toasty.Toasty

import java.util.regex.Pattern

class VerifyOtpActivity : AppCompatActivity() {

    /**
     * Set to this in onCreate. The companion handlers dereference it with !!, so they must not run
     * before onCreate.
     */
    var activity: AppCompatActivity? = null
    /**
     * Comes from ViewModelProvider scoped to this activity, so it is retained across configuration
     * changes.
     */
    lateinit var viewModel: UserViewModel
    var mobile: String? = null
    var email: String = ""
    var verifyFrom: String? = null
    var canResendOtp=false
    private var resendOtpTimer: CountDownTimer? = null
    // Puts a six-digit code from an incoming SMS that mentions the app name into the OTP view
    val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The action is compared ignoring case. Any other broadcast is ignored.
            if (intent.action.equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION, true)) {
                val bundle = intent.extras
                // "pdus" is the platform's extra key for the raw PDUs of an SMS_RECEIVED
                // broadcast. A multi-part SMS arrives as several entries.
                val pdus = bundle!!["pdus"] as Array<*>?
                for (pdu in pdus!!) {
                    val smsMessage = SmsMessage.createFromPdu(pdu as ByteArray)
                    val from = smsMessage.displayOriginatingAddress
                    val body = smsMessage.messageBody
                    // Only message parts containing the app_name string are searched, so codes in
                    // unrelated SMS are not picked up.
                    if (body.contains(getString(R.string.app_name))) {
                        // The empty alternative lets the match start anywhere, so this finds the
                        // first run of six digits. For example, "code 123456" gives "123456" and
                        // "1234567" gives "123456".
                        val pattern = Pattern.compile("(|^)\\d{6}")
                        val matcher = pattern.matcher(body)
                        if (matcher.find()) {
                            findViewById<OtpView>(R.id.otp_view).setText(matcher.group(0))
                            // Stops at the first part that yields a code, so later parts cannot
                            // overwrite it.
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_otp)
        activity=this
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).setText(getString(R.string.verify_otp))

        // Without a "bundle" extra, mobile and verifyFrom stay null, email stays "", and the
        // prompt text is left unchanged.
        intent.getBundleExtra("bundle")?.let {
            mobile = it.getString("mobile")
            email = it.getString("email", "")
            verifyFrom = it.getString("verifyFrom")
            val msgText = getString(R.string.please_enter_otp) + " " + mobile
            val msgText1: String = if (email.isNotEmpty()) {
                msgText + " and email id " + email
            } else {
                msgText
            }
            findViewById<AppCompatTextView>(R.id.tvEnterCodtTxt).text = msgText1
        }
        // Each clickable view gets its own listener with a distinct index and a reference to this
        // activity.
        findViewById<AppCompatButton>(R.id.btResendOtp).setOnClickListener(VerifyOtpClickListener(0,this))
        findViewById<ImageView>(R.id.ibBack).setOnClickListener(VerifyOtpClickListener(1,this))
        findViewById<AppCompatButton>(R.id.btNext).setOnClickListener(VerifyOtpClickListener(2,this))
        // Observing with this as the lifecycle owner delivers values only while the activity is
        // started and removes the observers on destroy.
        viewModel.userLogin.observe(this, VerifyOtpResultObserver(this))
        viewModel.genericData.observe(this, VerifyOtpResendObserver(this))
        // Ticks every 1000 ms. A new countdown starts on every onCreate, including after
        // recreation; onDestroy cancels it.
        resendOtpTimer = ResendOtpTimer(this,Constants.RESEND_OTP_TIMER,1000L).start()
        // Paired with unregisterReceiver in onDestroy. SMS_RECEIVED is only delivered when the
        // RECEIVE_SMS permission is held.
        registerReceiver(smsVerificationReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
    }

    override fun onDestroy() {
        // Cancelling stops further ticks and the finish callback from reaching a destroyed
        // activity.
        resendOtpTimer?.cancel()
        unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the reset-password request is handled. A successful reset finishes this screen and
        // returns RESULT_OK to the caller.
        if(resultCode==RESULT_OK){
            when(requestCode){
                Constants.REQUEST_CODE_RESET_PASSWORD -> {
                    setResult(RESULT_OK);
                    finish()
                }
            }
        }
    }

    /** The view with the given id, for VerifyOtpClickListener. */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)

    companion object {
        // Shows the loading dialog, then a success or error toast for a generic response
        fun handleGenericResult(activity: VerifyOtpActivity, resource: Resource<*>) {
            when (resource.status) {
                Status.SUCCESS -> {
                    // Dismissing and clearing the shared holder makes the next LOADING build a
                    // fresh dialog.
                    LoadingDialogHolder.dialog?.dismiss()
                    LoadingDialogHolder.dialog = null
                    val response = resource.data!! as GenericResponse
                    val status = response.status
                    // Any status other than code200 shows the server message as an error toast.
                    if (status == Constants.code200) {
                        Toasty.success(activity.activity!!, response.message!!, Toast.LENGTH_LONG, true).show()
                    }else{
                        Toasty.error(activity.activity!!, response.message!!, Toast.LENGTH_LONG, true).show()                    }
                }
                Status.ERROR -> {
                    LoadingDialogHolder.dialog?.dismiss()
                    LoadingDialogHolder.dialog = null
                    Toasty.error(activity.activity!!, resource.message!!, Toast.LENGTH_LONG, true).show()
                }
                Status.LOADING -> {
                    // Showing a dialog on a destroyed activity fails, so LOADING is ignored once
                    // the activity is destroyed.
                    if (!activity.isDestroyed) {
                        // An existing holder dialog is reused, so there is at most one loading
                        // dialog in the holder at a time.
                        if (LoadingDialogHolder.dialog == null)
                            LoadingDialogHolder.dialog = Dialog(activity)

                        LoadingDialogHolder.dialog!!.let {
                            it.setContentView(R.layout.dialog_fullscreen_loading)
                            // The transparent background leaves only the dialog_fullscreen_loading
                            // layout visible.
                            it.window!!.let { window ->
                                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            // The back key cannot close the dialog. Only a later SUCCESS or ERROR
                            // dismisses it.
                            it.setCancelable(false)
                            it.show()
                        }

                    }
                }
            }
        }

        // Handles the OTP check: opens home after sign-up or the password reset screen after a forgotten password
        fun handleVerifyOtpResult(activity: VerifyOtpActivity, resource: Resource<*>) {

            when (resource.status) {
                Status.LOADING -> {
                    if (!activity.isDestroyed) {
                        if (LoadingDialogHolder.dialog == null)
                            LoadingDialogHolder.dialog = Dialog(activity)

                        LoadingDialogHolder.dialog!!.let {
                            it.setContentView(R.layout.dialog_fullscreen_loading)
                            it.window!!.let { window ->
                                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            it.setCancelable(false)
                            it.show()
                        }

                    }
                }
                Status.SUCCESS -> {
                    LoadingDialogHolder.dialog?.dismiss()
                    LoadingDialogHolder.dialog = null
                    // The data must be a UserLoginResponse. Its data field supplies both the saved
                    // user details and user_id.
                    val response = resource.data!! as UserLoginResponse
                    val status = response.status
                    val message = response.message
                    if (status == Constants.code200) {
                        // String?.equals accepts null, so a null or unrecognised verifyFrom on
                        // success just closes the dialog and stays on this screen.
                        if(activity.verifyFrom.equals("verify_from_signup")){
                            UserPrefs.getInstance().saveUserDetails(response.data)
                            val bundle=Bundle()
                            bundle.putBoolean("isShowBack",false)
                            val intent  =Intent(activity.activity!!, HomeActivity::class.java)
                            // NEW_TASK with CLEAR_TASK removes the existing task, so Back from
                            // home does not return to the OTP or login screens.
                            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.activity!!.startActivity(intent)
                        }else if(activity.verifyFrom.equals("verify_from_forgot_password")){
                            val bundle=Bundle()
                            bundle.putString("userId",response.data.user_id)
                            val intent=Intent(activity.activity!!, ResetPasswordActivity::class.java)
                            intent.putExtra("bundle",bundle)
                            // Started for a result so that onActivityResult can finish this screen
                            // once the reset succeeds.
                            activity.activity!!.startActivityForResult(intent,Constants.REQUEST_CODE_RESET_PASSWORD)
                        }
                    } else {
                        Toasty.error(activity.activity!!, message!!, Toast.LENGTH_LONG, true).show()
                    }
                }
                // Network or parse failures carry their text in resource.message rather than in a
                // response body.
                Status.ERROR -> {
                    LoadingDialogHolder.dialog?.dismiss()
                    LoadingDialogHolder.dialog = null
                    Toasty.error(activity.activity!!, resource.message!!, Toast.LENGTH_LONG, true).show()
                }
            }
        }

    }



}
