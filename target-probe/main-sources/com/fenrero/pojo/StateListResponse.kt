package com.fenrero.pojo

import java.util.ArrayList

/**
 * Wraps the state list together with the response message and status code.
 */
data class StateListResponse(val message: String, val status: Int, val data: ArrayList<State>)
