package com.fenrero.pojo

import java.io.Serializable

/**
 * Every field has a default, so Quiz() needs no arguments, and every field is a String, Int or
 * Boolean, so Java serialization needs nothing extra.
 */
data class Quiz(
    var id: Int = 0,
    var question: String = "",
    var option_type: Int = 0,
    var solution_view: Int = 0,
    var option_a: String = "",
    var option_b: String = "",
    var option_c: String = "",
    var option_d: String = "",
    var answer: String = "",
    var solution: String = "",
    var user_answer: String = "",
    var isOptionSelected1: Boolean = false,
    var isOptionSelected2: Boolean = false,
    var isOptionSelected3: Boolean = false,
    var isOptionSelected4: Boolean = false,
    var isBookmarked: Boolean = false
) : Serializable
