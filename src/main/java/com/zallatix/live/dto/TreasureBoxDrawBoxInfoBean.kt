/*
 * Carries one drawn box's id, level and two timestamps; every field is nullable.
 */
package com.zallatix.live.dto

data class TreasureBoxDrawBoxInfoBean(
    val boxId: Long?,
    val boxLevel: Int?,
    val caseDrawTime: Long?,
    val drawTime: Long?
)
