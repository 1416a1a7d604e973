package com.fenrero.pojo

/**
 * Pairs a status code and message with an ExamData payload. data is declared non-null.
 */
data class QuizResultListResponse(
    val message: String,
    val status: Int,
    val data: ExamData
)
