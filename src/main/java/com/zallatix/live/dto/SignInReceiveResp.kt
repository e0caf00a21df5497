/*
 * Reports one sign-in result: streak length, cycle day, batch number and rewards.
 */
package com.zallatix.live.dto

data class SignInReceiveResp(
    val uid: Long?,
    val signDate: String?,
    val continuousDays: Int?,
    val dayNum: Int?,
    val batchNo: String?,
    val rewards: List<SignInReward>?
)
