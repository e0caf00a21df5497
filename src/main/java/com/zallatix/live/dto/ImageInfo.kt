/*
 * Image metadata; all five fields are non-null and have no defaults.
 */
package com.zallatix.live.dto

data class ImageInfo(
    val height: Int,
    val size: Long,
    val type: Int,
    val url: String,
    val width: Int
)
