/*
 * Pairs a route with typed params; id is mutable, nullable and defaults to 0.
 */
package com.zallatix.live.dto

data class BaseSocketReq<T>(
    val route: String,
    val params: T,
    var id: Int? = 0
)
