/*
 * Pairs drawSecond with the box's process bean; both may be null.
 */
package com.zallatix.live.dto

data class TreasureBoxDetailBean(
    val drawSecond: Int?,
    val treasureBox: TreasureBoxProcessBean?
)
