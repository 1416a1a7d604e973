package com.fenrero.pojo

import java.util.ArrayList

/**
 * A server reply whose data is the list of PackageHandler entries.
 */
data class PackageListResponse(val message: String,
                               val status: Int,
                               val data: ArrayList<PackageHandler>)
