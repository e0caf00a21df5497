package com.zallatix.live.ui.chat

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Лямбды с двумя аргументами экрана личного чата: выбор причины жалобы и результат проверки подарков. */
class PrivateChatFunction2(
    private val activity: PrivateChatActivity,
    private val classId: Int)
    : (Any?, Any?) -> Unit
{
    override fun invoke(sel: Any?,skin: Any?) {
        when(classId) {
            0 -> {
                // sel must be an Int report type. The launch is tied to the activity lifecycle, so
                // handleReport is cancelled when the activity is destroyed.
                val reportType = sel as Int
                activity.lifecycleScope.launch { ReportRequestTask(activity, reportType).run() }
            }
            else -> {
                // Подарки недоступны — блокируем кнопку, кроме чата типа 100
                val success = skin as Boolean
                // Gifts are only ever disabled here, never re-enabled. Chat type 100 keeps the
                // button regardless of the result.
                if (!success && activity.chatType != 100) {
                    activity.isGiftEnabled = false
                    activity.vb.ivGift.isEnabled = false
                    activity.vb.ivGift.alpha = 0.5f
                }
            }
        }
    }
}
