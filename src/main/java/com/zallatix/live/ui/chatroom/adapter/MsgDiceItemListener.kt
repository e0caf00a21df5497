/*
 * Creates and binds chat rows for dice messages. onCreate inflates the dice layout and keeps its
 * binding on the holder. onBind fills the sender's avatar, VIP-styled nickname and badge, wires
 * user clicks through the adapter, then shows the dice and the content bubble. The played flag is
 * stored on the message model rather than the holder, so only the first bind of a message shows
 * the rolling image and schedules the final face. Later binds, including after scrolling, draw the
 * final icon at once.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageDiceBinding
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.model.RoomChatMessageModel

internal class MsgDiceItemListener(private val adapter: AudioRoomChatPanelAdapter) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RoomChatMessageModel, AudioRoomChatPanelAdapter.MsgDiceItemVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AudioRoomChatPanelAdapter.MsgDiceItemVH {
        val binding =
            ItemChatRoomMessageDiceBinding.inflate(LayoutInflater.from(context), parent, false)
        val vh = AudioRoomChatPanelAdapter.MsgDiceItemVH(binding.root)
        vh.vb = binding
        return vh
    }

    override fun onBind(
        holder: AudioRoomChatPanelAdapter.MsgDiceItemVH,
        position: Int,
        item: RoomChatMessageModel?
    ) {
        val vh = holder
        // With no message there is nothing to show, so the holder is left as it is.
        val model = item ?: return
        val userInfo = model.user
        vh.vb.avatarView.setAvatarFrame(userInfo?.avatar, userInfo?.avatarFrameId)
        vh.vb.tvNickname.setVipGradientName(userInfo?.nickname ?: "", userInfo?.vipLevel)
        vh.vb.userBadgeView.bindUserBadge(userInfo)
        val context = adapter.context
        adapter.bindUserClick(context, userInfo, vh.vb.avatarView, vh.vb.tvNickname)
        val ivDice = vh.vb.ivDice
        val animationPlayed = model.diceAnimationPlayed
        val diceNum = model.diceNum
        if (animationPlayed) {
            // Clearing the Glide request cancels any rolling image still loading into this
            // recycled view, which could otherwise replace the static face; the new tag also
            // replaces the one a pending roll set.
            Glide.with(ivDice).clear(ivDice)
            ivDice.tag = model
            ivDice.setImageResource(AudioRoomChatPanelAdapter.getDiceIcon(diceNum))
            ivDice.visibility = View.VISIBLE
        } else {
            // First display: play the rolling animation, then show the final face after a delay.
            model.diceAnimationPlayed = true
            val diceFinishTag = Any()
            val finalIcon = AudioRoomChatPanelAdapter.getDiceIcon(diceNum)
            // The final drawable is resolved now from diceNum, so the delayed task receives a
            // ready drawable instead of looking up a resource later.
            val finalDrawable = ContextCompat.getDrawable(ivDice.context, finalIcon)
            Glide.with(ivDice).clear(ivDice)
            // A new object per animated bind gives this view a tag unique to this roll, and the
            // same object is passed to the delayed task.
            ivDice.tag = diceFinishTag
            ivDice.visibility = View.VISIBLE
            Glide.with(ivDice)
                .load(R.mipmap.ic_dice0)
                .dontAnimate()
                .listener(WebpRequestListener(adapter))
                .into(ivDice)
            // The task goes onto the view's message queue and runs 2800 ms later, after the
            // rolling image has had time to play.
            ivDice.postDelayed(
                DiceRollFinishTask(ivDice, diceFinishTag, finalDrawable, 1),
                2800L
            )
        }
        val context2 = adapter.context
        val contentBubbleContainer = vh.vb.contentBubbleContainer
        adapter.bindMessageContentBubble(context2, model, contentBubbleContainer)
    }

}
