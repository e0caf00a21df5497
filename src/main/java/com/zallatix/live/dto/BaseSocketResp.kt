/*
 * Generic over two types: an optional SocketResData<T> wrapper plus a non-null-typed U pushData.
 */
package com.zallatix.live.dto

data class BaseSocketResp<T, U>(
    val id: Int?,
    val path: String?,
    val resp: SocketResData<T>?,
    val pushData: U
)
