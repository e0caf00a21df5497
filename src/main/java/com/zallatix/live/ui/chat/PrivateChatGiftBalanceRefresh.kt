package com.zallatix.live.ui.chat

import com.bumptech.glide.Glide
import com.zallatix.live.R
import com.zallatix.live.manager.BalanceManager

/**
 * 拉取用户余额并刷新礼物余额显示。
 */
suspend fun PrivateChatActivity.refreshGiftBalance() {
    BalanceManager.getBalanceInfo { data ->
        val g = if (data.gbeans.isEmpty()) "0" else data.gbeans
        val r = if (data.solitaire.isEmpty()) "0" else data.solitaire
        vb.tvGbeansHeader.text = getString(R.string.gift_balance_display, g, r)
        runCatching {
            Glide.with(this@refreshGiftBalance).load(R.mipmap.ic_dz)
                .centerCrop()
                .into(vb.ivDiamondHeader)
        }.onFailure {
            // If the Glide load throws, the same icon is set directly instead.
            vb.ivDiamondHeader.setImageResource(R.mipmap.ic_dz)
        }
    }
}
