/*
 * Mic state at pos; close and lock flags are mutable ints.
 */
package com.zallatix.live.dto

data class MicInfo(
    var isCloseMic: Int,
    var isLock: Int,
    val pos: Int,
)
