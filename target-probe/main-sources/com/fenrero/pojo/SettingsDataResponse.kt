package com.fenrero.pojo

/**
 * Same message and status shape as QuizResultListResponse, with SettingsData as its payload.
 */
data class SettingsDataResponse(
    val message: String,
    val status: Int,
    val data: SettingsData
)
