package com.fenrero.pojo

import java.util.ArrayList

/**
 * notes and video may be absent; test_series is declared non-null.
 */
data class PackageSyllabus(val test_series : ArrayList<Quiz>,
                           val notes : Notes?,
                           val video : Notes?)
