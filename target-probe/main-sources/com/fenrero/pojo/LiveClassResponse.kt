package com.fenrero.pojo

/**
 * List variant: data wraps the live classes together with their count.
 */
data class LiveClassResponse(val message:String,val status:Int,val data:LiveClassData)
