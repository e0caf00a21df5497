/*
 * Pairs a level with a mic number; both default to zero when omitted.
 */
package com.zallatix.live.dto

data class AudioLevel(
    val level: Int = 0,
    val mic: Int = 0
)
