/*
 * Supplies no-argument callbacks for the private chat screen, with classId choosing one action.
 * The result type depends on the branch: branch 0 builds the view binding and branch 1 hands back
 * the gesture detector, so callers must cast those values, while the other branches run for their
 * effects.
 */
package com.zallatix.live.ui.chat

import android.content.Intent
import android.view.GestureDetector
import android.view.View
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityPrivateChatBinding
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.ui.reload.ReloadActivity
import org.greenrobot.eventbus.EventBus

/** Лямбды без аргументов экрана личного чата; ветка выбирается по classId. */
class PrivateChatFunction0(
    private val activity: PrivateChatActivity,
    private val classId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> ActivityPrivateChatBinding.inflate(activity.layoutInflater)
        1 -> activity.rvGestureDetector
        2 -> activity.startActivity(Intent(activity, ReloadActivity::class.java))
        3 -> {
            activity.isTargetFollowed = true
            activity.vb.ivHeaderFollow.visibility = View.GONE
            ToastTools.show(activity.getString(R.string.search_room_follow_hint))
            EventBus.getDefault().post(EBUpdateMe()) // обновляем «Я»
        }
        else -> {
            // Rebinds the current coin balance only if the gift popup exists and its binding is
            // already created; otherwise nothing happens.
            activity.giftMenuPopupView?.let {
                val coin = BalanceManager.balanceCoin
                if (it.vb != null) {
                    it.bindBalance(coin)
                }
            }
            Unit
        }

    }
}
