package com.fenrero.pojo

/**
 * total_user defaults to 0; marks is a mutable String, not numeric.
 */
data class ExamResult(

        val id: Int,
        val quiz_id: Int,

        val rank: Int,

        val total_user: Int = 0,

        var marks: String

)
