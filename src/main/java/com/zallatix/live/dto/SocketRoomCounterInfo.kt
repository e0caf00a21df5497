/*
 * Describes a room counter record with its owner, operator, total gold, status and time stamps,
 * and every field is nullable.
 */
package com.zallatix.live.dto

import com.google.gson.annotations.SerializedName

data class SocketRoomCounterInfo(
    val id: Long?,
    val uid: Long?,
    @SerializedName("room_id")
    val roomId: Long?,
    @SerializedName("operator_uid")
    val operatorUid: Long?,
    @SerializedName("all_gold")
    val allGold: Long?,
    val status: Int?,
    @SerializedName("create_long_time")
    val createLongTime: Long?,
    @SerializedName("end_long_time")
    val endLongTime: Long?,
    @SerializedName("real_end_long_time")
    val realEndLongTime: Long?,
    @SerializedName("system_time")
    val systemTime: Long?
)
