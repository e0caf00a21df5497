package com.zallatix.live.ui

import androidx.lifecycle.lifecycleScope
import com.zallatix.live.service.SubHostService
import kotlinx.coroutines.launch

fun MainActivity.initLuckyBag() {
    // 触发红包初始化
    lifecycleScope.launch{
        // Both callbacks are empty, so the result and any error are ignored here.
        SubHostService.getLuckyBagConfig({ }, { })
    }
}
