/*
 * One slider entry. SlideAdapterDynamic reads only img, the URL Glide loads.
 */
package com.elririo.srclass.model

data class ISliderData(
    val id: String,
    val title: String,
    val img: String,
    val link: String,
    val type: String
)
