package com.elririo.srclass.model

/**
 * Both lists are nullable here, though SMRepository always fills them.
 */
data class LiveClassDataFull(val videos: List<VideoData>?, val purchasedCourseIds: List<String>?)
