package com.fenrero.pojo

/**
 * Both fields are nullable and default to null; check each before use.
 */
data class ExamData(

        val exam_result: ExamResult? = null,

        val question_list: ArrayList<Quiz>? = null

)
