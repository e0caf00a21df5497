/*
 * Wraps an IM command with a typed payload; req_id defaults to null.
 */
package com.zallatix.live.dto

data class BaseIMReq<T>(
    var cmd: String,
    val msg_data: T,
    var req_id: Int? = null
)
