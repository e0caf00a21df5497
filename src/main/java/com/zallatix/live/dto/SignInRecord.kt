/*
 * Holds one past sign-in, with the same fields as SignInReceiveResp except uid.
 */
package com.zallatix.live.dto

data class SignInRecord(
    val batchNo: String?,
    val signDate: String?,
    val continuousDays: Int?,
    val dayNum: Int?,
    val rewards: List<SignInReward>?
)
