/*
 * Groups the rewarded users, the drawing user and the drawn box's info into one notice.
 */
package com.zallatix.live.dto

data class TreasureBoxRewardNoticeBean(
    val rewardUserList: List<TreasureBoxRewardUserBean>?,
    val drawUser: TreasureBoxRewardUserBean?,
    val drawBoxInfo: TreasureBoxDrawBoxInfoBean?
)
