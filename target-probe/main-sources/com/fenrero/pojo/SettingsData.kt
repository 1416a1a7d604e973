package com.fenrero.pojo

data class SettingsData(
    val app_version: String,
    val razorpay_key: String,
    val video_play_type : String,
    val youtube_api_key: String,
    val show_coupon_code: String?,
    val app_message: String,
) {
    /**
     * Returns app_version as an Int, or 0 if it is not a whole number. For example, "12" gives 12
     * and "1.2" gives 0.
     */
    fun fetchUpdateAppVersionNumber(): Int {
        try {
            return Integer.parseInt(app_version)
        } catch (e: Exception) {
            // not a number: fall back to 0
        }
        return 0
    }
}
