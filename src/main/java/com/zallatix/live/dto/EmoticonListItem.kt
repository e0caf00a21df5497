/*
 * Holds one emoticon record; every field has a default, and the class is java.io.Serializable.
 */
package com.zallatix.live.dto

import java.io.Serializable

data class EmoticonListItem(
    var id: Int = 0,
    var staticUrl: String? = "",
    var isFlip: Int? = 0,
    var emotionUrl: String = "",
    var emotionType: Int = 0
):Serializable
