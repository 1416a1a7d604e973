package com.fenrero.ui.otp_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The field the OTP is typed into (or filled from an SMS); callers read and set its text. */
class OtpView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
