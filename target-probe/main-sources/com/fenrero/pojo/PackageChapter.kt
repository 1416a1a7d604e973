package com.fenrero.pojo

import java.io.Serializable

data class PackageChapter(
    var id: Int = 0,
    var server_date_time: Int = 0,
    var new_added_date_time: Int = 0,
    var title: String = "",
    var is_show_youtube_video: String = "",
    var type: String = "",
) : Serializable {
    /**
     * Declared in the body, so excluded from equals, hashCode, copy and toString.
     */
    var last_open_date_time: Int = 0
    var isItemHaveNew: Boolean = false
}
