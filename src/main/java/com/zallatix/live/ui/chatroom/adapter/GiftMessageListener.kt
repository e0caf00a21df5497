/*
 * Renders gift chat-room messages: onCreate inflates the gift layout and stores its binding on the
 * holder, and onBind fills in the sender's identity, the gift image, the count and the receiver
 * text from the message model. It also decides whether the current user may return the gift,
 * showing a return button wired to GiftReturnClickListener. Finally it chooses between a
 * bubble-provided background and the default gift background with padding.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageGiftBinding
import com.zallatix.live.common.ext.isRight2Left
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.UserManager
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.chatroom.adapter.AudioRoomChatPanelAdapter.MsgGiftItemVH

class GiftMessageListener(private val adapter: AudioRoomChatPanelAdapter) :
    OnMultiItemAdapterListener<RoomChatMessageModel, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vb = ItemChatRoomMessageGiftBinding.inflate(LayoutInflater.from(context), parent, false)
        return MsgGiftItemVH(vb.root).apply {
            this.vb = vb
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: RoomChatMessageModel?) {
        val holder = holder as MsgGiftItemVH
        val model = item as RoomChatMessageModel? ?: return
        val context = adapter.context
        val user = model.user
        holder.vb.avatarView.setAvatarFrame(user?.avatar, user?.avatarFrameId)
        holder.vb.tvNickname.setVipGradientName(user?.nickname.orEmpty(), user?.vipLevel)
        holder.vb.userBadgeView.bindUserBadge(user)
        // Avatar and nickname taps are routed through the adapter for the sender.
        adapter.bindUserClick(context, user, holder.vb.avatarView, holder.vb.tvNickname)
        ImageTools.loadImage(context, holder.vb.ivGift, model.giftUrl, null)
        // For example, a giftNum of 3 gives "x3", or "3x" when isRight2Left() is true.
        holder.vb.tvCount.text = if (isRight2Left()) "${model.giftNum}x" else "x${model.giftNum}"
        val toNickName = model.targetNickname
        // A toType of 2 addresses the whole room; any other value uses the to_someone text with
        // the target nickname.
        val receiverText = if (model.toType == 2) {
            context.getString(R.string.all_people_in_room)
        } else context.getString(R.string.to_someone, toNickName.toString())
        holder.vb.tvContent.text = context.getString(R.string.sent) + " " + receiverText
        // AuthManager.userId is a string, so a non-numeric value yields null, and returns of
        // single-target gifts are then blocked.
        val selfId = AuthManager.userId.toLongOrNull()
        val senderUid = user?.uid
        val selfNickname = UserManager.nickname.trim()
        val targetName = toNickName?.trim() ?: ""
        // The current user is the receiver when the uid matches or, failing that, the nickname does
        val isReceiver = model.targetUid == selfId ||
            (selfNickname.isNotEmpty() && targetName.equals(selfNickname, ignoreCase = true))
        // Room-wide gifts (toType 2) always allow a return. Otherwise the viewer needs a known id,
        // must not be the sender and must be the receiver. For example, selfId 10, sender 20 and
        // targetUid 10 show the button, but sender 10 hides it.
        val canReturn = model.toType == 2 ||
            (selfId != null && senderUid != null && senderUid != selfId && isReceiver)
        holder.vb.btnGiftReturn.isVisible = canReturn
        // Clearing the listener when the button is hidden stops a recycled holder from keeping an
        // earlier message's return handler.
        holder.vb.btnGiftReturn.setOnClickListener(
            if (canReturn) GiftReturnClickListener(model, selfId, adapter) else null
        )
        model.bubbleProxy?.let { proxy ->
            proxy.setBackground(context, holder.vb.messageContainer)
            // With a bubble, the row's start and end padding are dropped while its top and bottom
            // padding are kept.
            holder.itemView.setPaddingRelative(0, holder.itemView.paddingTop, 0, holder.itemView.paddingBottom)
        } ?: run {
            // Without a bubble, the default background and the sw_8dp start and end padding are
            // restored, which undoes any bubble settings left on a recycled holder.
            holder.vb.messageContainer.setBackgroundResource(R.drawable.bg_chat_room_gift_message)
            holder.itemView.setPaddingRelative(
                holder.itemView.resources.getDimensionPixelSize(R.dimen.sw_8dp), holder.itemView.paddingTop,
                holder.itemView.resources.getDimensionPixelSize(R.dimen.sw_8dp), holder.itemView.paddingBottom,
            )
        }
    }
}
