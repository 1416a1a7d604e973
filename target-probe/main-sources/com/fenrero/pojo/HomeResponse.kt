package com.fenrero.pojo

/**
 * Response envelope: message and status sit beside the payload, with data typed non-null here.
 */
data class HomeResponse(val message:String, val status:Int, val data:HomeData)
