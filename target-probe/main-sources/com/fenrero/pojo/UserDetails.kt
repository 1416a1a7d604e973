package com.fenrero.pojo

import android.text.TextUtils
import java.io.Serializable

data class UserDetails(
    var user_id: String = "",
    var state_id: Int = 0,
    var city_id: Int = 0,
    var notification_count: Int = 0,
    var library_count: Int = 0,
    var user_category: Int = 0,
    var full_name: String = "",
    var state_name: String = "",
    var city_name: String = "",
    var image: String = "",
    var token: String = "",
    var email: String = "",
    var mobile: String = ""
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore both
     * password fields.
     */
    var password: String? = null
    var confirmPassword: String? = null

    fun fetchUserProfileImage(): String {
        if (TextUtils.isEmpty(image)) {
            return ""
        } else{
            // A path containing no-image.png is treated as no image and returns an empty string.
            if(image.contains("no-image.png")){
                return ""
            } else {
                return image
            }
        }
    }
}
