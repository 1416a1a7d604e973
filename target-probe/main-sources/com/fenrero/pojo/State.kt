package com.fenrero.pojo

/**
 * Both fields have defaults, so State() builds with no arguments, and both can be reassigned.
 */
data class State(
    var id: Int = 0,
    var name: String = ""
)
