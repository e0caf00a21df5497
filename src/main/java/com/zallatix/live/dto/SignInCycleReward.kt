/*
 * Describes one day of a sign-in cycle, its signed flag and its rewards.
 */
package com.zallatix.live.dto

data class SignInCycleReward(
    val dayNum: Int?,
    val signed: Boolean?,
    val rewards: List<SignInReward>?
)
