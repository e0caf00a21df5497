/*
 * Holds the current user's profile, levels and balances as Compose state for the "me" screen. init
 * copies each value once from UserManager and BalanceManager. Nothing observes those managers, so
 * the screen shows stale data until init is called again.
 */
package com.zallatix.live.ui.home.me.vm

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.zallatix.live.common.ext.format
import com.zallatix.live.dto.CPUser
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.manager.UserManager

class HomeMeViewModel : ViewModel() {
    val sid = mutableStateOf("")
    val premiumNo = mutableStateOf("")
    val avatar = mutableStateOf("")
    val nickname = mutableStateOf("")
    val balanceCoin = mutableStateOf("")
    val balanceDiamond = mutableStateOf("")


    /**
     * Int state holders store primitives without boxing and read 0 until init runs.
     */
    val avatarFrameId = mutableIntStateOf(0)
    val vipLevel = mutableIntStateOf(0)
    val wealthLevel = mutableIntStateOf(0)
    val charmLevel = mutableIntStateOf(0)
    val gameLevel = mutableIntStateOf(0)
    val followingCount = mutableIntStateOf(0)
    val fansCount = mutableIntStateOf(0)

    val tagsList = mutableStateOf<List<String>>(emptyList())
    val cpUser = mutableStateOf<CPUser?>(null)

    /**
     * Each call overwrites every field with the managers' current values, so calling it again is
     * how the screen refreshes.
     */
    fun init(){
        avatar.value = UserManager.avatar
        // The numeric id is stored as text because sid is string state.
        sid.value = UserManager.userId.toString()
        nickname.value = UserManager.nickname
        balanceCoin.value = BalanceManager.balanceCoin.format()
        balanceDiamond.value = BalanceManager.balanceDiamond.format()

        avatarFrameId.intValue = UserManager.avatarFrameId
        vipLevel.intValue = UserManager.vipLevel
        wealthLevel.intValue = UserManager.wealthLevel
        charmLevel.intValue = UserManager.charmLevel
        gameLevel.intValue = UserManager.gameLevel
        followingCount.intValue = UserManager.followingCount
        fansCount.intValue = UserManager.fansCount

        tagsList.value = UserManager.tags
        premiumNo.value = UserManager.premiumNo
        cpUser.value = UserManager.cpUser
    }
}
