/*
 * Holds one custom emotion's id, image and animation URLs, and status, all nullable.
 */
package com.zallatix.live.dto

data class EmotionCustomItem (
    val id:Int?,
    val imageUrl:String?,
    val animationUrl:String?,
    val status:Int?,
)
