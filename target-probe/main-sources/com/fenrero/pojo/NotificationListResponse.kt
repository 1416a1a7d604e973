package com.fenrero.pojo

/**
 * Response envelope: message and status accompany the NotificationList in data.
 */
data class NotificationListResponse(
    val message: String,
    val status: Int,
    val data: NotificationList
)
