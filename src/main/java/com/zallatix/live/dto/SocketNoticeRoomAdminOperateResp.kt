/*
 * Carries a required room id and uid, plus two optional toast payloads kept as raw Gson JsonObject
 * values rather than typed fields.
 */
package com.zallatix.live.dto

import com.google.gson.JsonObject

data class SocketNoticeRoomAdminOperateResp(
    val roomId: String,
    val uid: Long,
    val selfToastMsg: JsonObject?,
    val otherToastMsg: JsonObject?
)
