package com.zallatix.live.ui

import androidx.lifecycle.lifecycleScope
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.service.SubHostService
import kotlinx.coroutines.launch

fun MainActivity.initLuckyBag() {
    // 触发红包初始化
    lifecycleScope.launch{
        // The settings are kept for the send sheet and the grab wait; an error is ignored here.
        SubHostService.getLuckyBagConfig({
            AppConfigManager.luckyBagAmountList = it.amountList.orEmpty()
            AppConfigManager.luckBagRecipientMin = it.recipientMin ?: 0
            AppConfigManager.luckBagRecipientMax = it.recipientMax ?: 0
            AppConfigManager.luckBagWaitingSec = it.waitSec ?: 0
        }, { })
    }
}
