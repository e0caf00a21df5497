/*
 * Pairs an Int pos with an info of type Value; both are non-null, so every instance needs them.
 */
package com.zallatix.live.dto

data class Queue(
    val pos: Int,
    val info: Value
)
