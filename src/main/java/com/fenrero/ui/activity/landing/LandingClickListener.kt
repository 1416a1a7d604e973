/*
 * Routes the two landing buttons by the action value. The target arrives untyped and is cast to
 * LandingActivity on each click; its activity property is forced non-null. Both screens get a null
 * bundle.
 */
package com.fenrero.ui.activity.landing

import android.view.View
import com.fenrero.ui.activity.login.LoginActivity
import com.fenrero.ui.activity.signup.SignupActivity

/**
 * The action code picks the behaviour: 0 opens sign up, 1 opens login. Both are started for a
 * result (REQUEST_CODE_SIGNUP / REQUEST_CODE_LOGIN), which LandingActivity.onActivityResult uses to
 * switch between the two. Any other code throws.
 */
class LandingClickListener(private val action: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Sign up
            0 -> SignupActivity.startSignupActivity((target as LandingActivity).activity!!, null)
            // Login
            1 -> LoginActivity.start((target as LandingActivity).activity!!, null)
            else -> throw NullPointerException()
        }
    }
}
