package com.fenrero.pojo

import java.util.ArrayList

/**
 * livetest_count is carried separately and is never checked against livetest.size here.
 */
data class LiveClassData(val livetest_count:Int,val livetest:ArrayList<LiveClass>)
