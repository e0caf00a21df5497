/*
 * Generic envelope with a typed msg_data payload, nullable status fields and err_msg.
 */
package com.zallatix.live.dto

data class BaseIMResp<T>(
    val cmd: String?,
    val req_id: Int?,
    val type: Int?,
    val rst: Int?,
    val msg_data: T,
    val err_msg: String?
)
