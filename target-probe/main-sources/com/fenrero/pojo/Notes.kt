package com.fenrero.pojo

/**
 * All fields default to 0 or "", giving a no-argument constructor.
 */
data class Notes(var id:Int=0,var title:String="",var video:String="",var youtube_id:String="",var notes:String="",
            var content:String="",var created_at:String="")
