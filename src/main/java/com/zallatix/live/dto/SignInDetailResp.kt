/*
 * Carries a user's sign-in status: today's and tomorrow's day numbers and rewards, the whole cycle
 * as SignInCycleReward entries, and recent SignInRecord entries.
 */
package com.zallatix.live.dto

data class SignInDetailResp(
    val uid: Long?,
    val signDate: String?,
    val timeZone: String?,
    val hasSignedToday: Boolean?,
    val continuousDays: Int?,
    val todayDayNum: Int?,
    val tomorrowDayNum: Int?,
    val todayRewards: List<SignInReward>?,
    val tomorrowRewards: List<SignInReward>?,
    val cycleRewards: List<SignInCycleReward>?,
    val recentRecords: List<SignInRecord>?
)
