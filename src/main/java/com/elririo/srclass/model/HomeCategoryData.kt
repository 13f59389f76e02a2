package com.elririo.srclass.model

/**
 * One number for each of the sixteen home categories, in the order of ApiConstants3.HOME_CAT_TITLE.
 */
data class HomeCategoryData(
    val myCourses: Int,
    val allCourses: Int,
    val freeContent: Int,
    val testSeries: Int,
    val notes: Int,
    val shareApp: Int,
    val instagram: Int,
    val youtube: Int,
    val facebook: Int,
    val telegram: Int,
    val videos: Int,
    val freeNotes: Int,
    val freeTest: Int,
    val currentAffairs: Int,
    val freeQuiz: Int,
    val whatsApp: Int
)
