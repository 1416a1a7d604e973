package com.fenrero.pojo

/**
 * Nothing here ties notification_count to the size of notification.
 */
data class NotificationList(
    val notification_count: Int,
    val notification: ArrayList<Notification>
)
