/*
 * Wraps a socket response with an error code, messages, a timestamp and a typed, nullable payload.
 */
package com.zallatix.live.dto

import com.google.gson.JsonObject

data class SocketResData<T>(var errorCode: Int,
                            val errorMsg: String?,
                            val i18nMsg: JsonObject?,  //国际化的错误信息
                            val date: Long?,
                            var data: T?,
)
