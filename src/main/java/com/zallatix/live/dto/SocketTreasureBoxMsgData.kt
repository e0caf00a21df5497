/*
 * Holds three nullable treasure-box events (creation, reset and reward) that may each be absent.
 */
package com.zallatix.live.dto

data class SocketTreasureBoxMsgData(
    val createTreasureBox: TreasureBoxProcessBean?,
    val resetTreasureBox: TreasureBoxProcessBean?,
    val rewardTreasureBox: TreasureBoxRewardNoticeBean?
)
