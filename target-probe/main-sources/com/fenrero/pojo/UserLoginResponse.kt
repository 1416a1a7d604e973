package com.fenrero.pojo

/**
 * Wraps a single user's details together with the response message and status.
 */
data class UserLoginResponse(val message: String, val status: Int, val data: UserDetails)
