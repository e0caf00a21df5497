/*
 * Binds emoticon chat messages: the sender header is filled through the shared panel helpers, then
 * EmoticonTools plays the emoticon into the content view. Flags passed to it say whether the
 * sender's uid, as text, equals AuthManager.userId and whether emotionIsFlip is 1. onCreate
 * inflates the row binding and stores it on the holder for onBind.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageEmoBinding
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.EmoticonTools
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.RoomChatMessageModel

class EmoMessageListener(
    private val panel: AudioRoomChatPanelAdapter
) : OnMultiItemAdapterListener<RoomChatMessageModel, AudioRoomChatPanelAdapter.MsgEmoItemVH> {
    override fun onBind(holder: AudioRoomChatPanelAdapter.MsgEmoItemVH, position: Int, item: RoomChatMessageModel?) {
        val vh = holder.apply {
            // A null item leaves only the apply block, so the row keeps its previous content.
            val message = item ?: return@apply
            val user = message.user
            vb.avatarView.setAvatarFrame(
                url = user?.avatar,
                frameId = user?.avatarFrameId,
            )
            // The next call receives the nickname again with null turned into an empty string.
            vb.tvNickname.text = user?.nickname.toString()
            vb.tvNickname.setVipGradientName(user?.nickname.orEmpty(), user?.vipLevel)
            vb.userBadgeView.bindUserBadge(user)
            panel.bindUserClick(panel.context, user, vb.avatarView, vb.tvNickname)

            // 表情
            EmoticonTools.play(panel.context, vb.emoContent,
                message.emotionUrl, message.emotionType, "${user?.uid}" == AuthManager.userId,
                message.emotionIsFlip == 1, -1)
            // If the view's drawable is a Glide GifDrawable at this point, it is started
            // explicitly; any other drawable, or none, is left as it is.
            vb.emoContent
                .takeIf { (it.drawable as? GifDrawable) != null }
                ?.let { (it.drawable as GifDrawable).start() }

            // 气泡框
            panel.bindMessageContentBubble(panel.context, message, vb.contentBubbleContainer)
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AudioRoomChatPanelAdapter.MsgEmoItemVH {
        val vb = ItemChatRoomMessageEmoBinding.inflate(LayoutInflater.from(context), parent, false)
        return AudioRoomChatPanelAdapter.MsgEmoItemVH(vb.root).apply {
            this.vb = vb
        }
    }
}
