package com.fenrero.pojo

/**
 * Same envelope as the list response, but data holds a single LiveClass.
 */
data class LiveClassDetailsResponse(val message:String, val status:Int, val data:LiveClass)
