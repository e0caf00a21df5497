/*
 * Holds an optional id and type plus three nullable URL strings.
 */
package com.zallatix.live.dto

data class Bubble(
    val id: Int?,
    val type: Int?,
    val staticUrl: String?,
    val aurl: String?,
    val burl: String?,
)
