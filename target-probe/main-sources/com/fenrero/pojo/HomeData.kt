package com.fenrero.pojo

/**
 * All three lists are non-null with no defaults, so supply each.
 */
data class HomeData(

        val package_list: ArrayList<PackageHandler>,

        val banner: ArrayList<Banner>,

        val user_category: ArrayList<SubCategory>

)
