package com.elririo.srclass.model

/**
 * A live class: link is its YouTube video id, cid its course, the dates epoch milliseconds.
 */
data class VideoData(
    val title: String,
    val link: String,
    val cid: String,
    val isDemo: Boolean,
    val startingDate: Long?,
    val endingDate: Long?
)
