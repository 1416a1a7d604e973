package com.fenrero.pojo

/**
 * Envelope with only message and status, carrying no data field.
 */
data class GenericResponse(

        val message: String,

        val status: Int

)
