/*
 * Binds dice-roll chat messages into a row with the sender's avatar, nickname, badge, dice image
 * and content bubble. onCreate inflates the binding and stores it on the holder, and onBind fills
 * it through the shared panel adapter's helpers. The roll animation plays only on a message's
 * first bind, because the message's guessAnimationPlayed flag is set at that point. Later binds,
 * such as after scrolling, show the final face at once. On an animated bind, a fresh token object
 * is written to the image view's tag and handed to the delayed finish task along with the final
 * drawable.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageDiceBinding
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.model.RoomChatMessageModel

class DiceMessageListener(
    private val panel: AudioRoomChatPanelAdapter
) : OnMultiItemAdapterListener<RoomChatMessageModel, AudioRoomChatPanelAdapter.MsgDiceItemVH> {
    override fun onBind(holder: AudioRoomChatPanelAdapter.MsgDiceItemVH, position: Int, item: RoomChatMessageModel?) {
        val vh = holder.apply {
            // A null item returns from the apply block only, so the recycled row keeps whatever it
            // showed last.
            val message = item ?: return@apply
            val user = message.user
            vb.avatarView.setAvatarFrame(
                url = user?.avatar,
                frameId = user?.avatarFrameId,
            )
            vb.tvNickname.setVipGradientName(user?.nickname.orEmpty(), user?.vipLevel)
            vb.userBadgeView.bindUserBadge(user)
            panel.bindUserClick(panel.context, user, vb.avatarView, vb.tvNickname)

            // 处理骰子动画
            val iv = vb.ivDice
            val guessAnimationPlayed = message.guessAnimationPlayed
            val guessNum = message.guessNum
            if (guessAnimationPlayed) {
                // 不是第一次加载，视为滚动导致重新进入视图范围的情况，直接显示最终结果避免一直播放动画
                Glide.with(iv).clear(iv)
                // The tag is replaced with the message, so it no longer equals any token given to
                // an earlier finish task.
                iv.tag = message
                iv.setImageResource(AudioRoomChatPanelAdapter.getGuessIcon(guessNum))
                iv.isVisible = true
            } else {
                // The flag is set before the load starts, so any rebind of this message, even
                // while the delay is still pending, takes the static branch.
                message.guessAnimationPlayed = true
                // A new identity object for each roll, so no two animated binds share a token.
                val token = Any()
                // The result face is resolved now from guessNum and passed to the finish task
                // instead of being looked up later.
                val finalDrawable = ContextCompat.getDrawable(iv.context, AudioRoomChatPanelAdapter.getGuessIcon(guessNum))
                Glide.with(iv).clear(iv)
                iv.tag = token
                iv.isVisible = true

                // 加载动画图
                Glide.with(iv).load(R.mipmap.ic_guess0)
                    .dontAnimate().listener(WebpRequestListener(panel)).into(iv)

                // 动画图播放完后显示结果图
                iv.postDelayed(DiceRollFinishTask(iv, token, finalDrawable, 0), 2_800)
            }

            // 气泡框
            panel.bindMessageContentBubble(panel.context, message, vb.contentBubbleContainer)
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AudioRoomChatPanelAdapter.MsgDiceItemVH {
        val vb = ItemChatRoomMessageDiceBinding.inflate(LayoutInflater.from(context), parent, false)
        return AudioRoomChatPanelAdapter.MsgDiceItemVH(vb.root).apply {
            this.vb = vb
        }
    }
}
