/*
 * Renders a private chat conversation in a RecyclerView, drawing each message in one of two row
 * layouts depending on whether the current user sent it, and then as text, image, gift, transfer,
 * room-share or CP-request content chosen from the message's type codes. Both row binders follow
 * the same path: fill avatar, name and time, resolve the content kind, set visibility on every
 * card, clear click listeners left by a recycled row, then fill the one visible card. The target's
 * avatar and name can be replaced later, while the user's are fixed at construction. CP accept and
 * reject go straight out through the websocket manager, whereas gift return and room join are
 * handed to the caller's callbacks.
 */
package com.zallatix.live.ui.chat.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogCoupleAskBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemPrivateChatMyBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemPrivateChatTargetBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutPrivateChatShareRoomCardBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.model.PrivateChatItem
import com.zallatix.live.net.socket.AppWebsocketMsgMn
import com.zallatix.live.ui.chat.PhotoPreviewActivity
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Either callback may be null; the gift-return or join button then does nothing when tapped.
 */
class PrivateChatListAdapter(
    private val mContext: Context,
    private val userAvatar: String,
    private val userName: String,
    private var targetAvatar: String,
    private var targetName: String,
    private val onGiftReturnClick: ((PrivateChatItem) -> Unit)?,
    private val onShareRoomJoinClick: ((PrivateChatItem) -> Unit)?
) : BaseMultiItemAdapter<PrivateChatItem>() {

    companion object {
        /**
         * These keys must match between the addItemType registrations and the value returned by
         * onItemViewType, or a row has no binder.
         */
        private const val ITEM_TYPE_ME = 1
        private const val ITEM_TYPE_TARGET = 2
    }

    /**
     * The kind of content a message is drawn as; it is worked out on each bind by
     * resolveMessageViewType and is not stored on the item.
     */
    enum class MessageViewType {
        TEXT,
        IMAGE,
        GIFT,
        TRANSFER,
        ROOM_SHARE,
        CP_REQUEST,
    }

    init {
        addItemType(ITEM_TYPE_ME, object : OnMultiItemAdapterListener<PrivateChatItem, MsgMyItemVH> {
            override fun onBind(
                holder: MsgMyItemVH,
                position: Int,
                item: PrivateChatItem?
            ) {
                // A null item leaves the holder showing whatever it was last bound to.
                val data = item ?: return
                val b = holder.vb
                ImageTools.loadCircleImage(mContext, b.ivAvatar, userAvatar)
                b.tvName.text = userName
                b.tvTime.text = formatMessageTime(data.sendTime)
                val viewType = resolveMessageViewType(data)
                val isGift = viewType == MessageViewType.GIFT
                val isTransfer = viewType == MessageViewType.TRANSFER
                val isImage = viewType == MessageViewType.IMAGE
                val isRoomShare = viewType == MessageViewType.ROOM_SHARE
                val isCpRequest = viewType == MessageViewType.CP_REQUEST
                // Every card's visibility is set on each bind because holders are reused; since
                // viewType is a single value, exactly one of the six content views ends up
                // visible.
                b.layoutGiftCard.isVisible = isGift
                b.layoutTransferCard.root.isVisible = isTransfer
                b.layoutShareRoomCard.root.isVisible = isRoomShare
                b.layoutCpRequestCard.root.isVisible = isCpRequest
                b.tvMsg.isVisible = viewType == MessageViewType.TEXT
                b.ivMsgImage.isVisible = isImage
                // The user's own gifts never offer a return button, and listeners are cleared so a
                // reused holder cannot act on a previous message.
                b.btnGiftReturn.isVisible = false
                b.btnGiftReturn.setOnClickListener(null)
                b.ivMsgImage.setOnClickListener(null)
                if (isGift) {
                    ImageTools.loadImage(mContext, b.ivGift, data.giftUrl, null)
                    b.tvGiftName.text = data.giftName
                    b.tvGiftCount.text = "x${data.giftCount}"
                } else if (isTransfer) {
                    b.layoutTransferCard.tvTransferAmount.text = formatTransferCoin(data.transferCoin)
                    b.layoutTransferCard.tvTransferDesc.text = mContext.getString(R.string.transfer_message_sent)
                } else if (isImage) {
                    ImageTools.loadImage(mContext, b.ivMsgImage, data.imageUrl, null)
                    b.ivMsgImage.setOnClickListener {
                        // The URL is read at tap time, and no preview opens if it is null; IMAGE
                        // is only chosen when imageUrl is non-empty.
                        data.imageUrl?.let { imageUrl ->
                            mContext.startActivity(
                                Intent(mContext, PhotoPreviewActivity::class.java)
                                    .putExtra("extra_url", imageUrl)
                            )
                        }
                    }
                } else if (isRoomShare) {
                    bindShareRoomCard(b.layoutShareRoomCard, data)
                } else if (isCpRequest) {
                    bindCpRequestCard(b.layoutCpRequestCard, data)
                } else {
                    b.tvMsg.text = data.getDisplayText()
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MsgMyItemVH {
                // onBind reads the binding through holder.vb, so it must be stored here before the
                // holder is returned.
                val b = ItemPrivateChatMyBinding.inflate(LayoutInflater.from(context), parent, false)
                return MsgMyItemVH(b.root).also { it.vb = b }
            }
        })

        addItemType(ITEM_TYPE_TARGET, object : OnMultiItemAdapterListener<PrivateChatItem, MsgTargetItemVH> {
            override fun onBind(
                holder: MsgTargetItemVH,
                position: Int,
                item: PrivateChatItem?
            ) {
                val data = item ?: return
                val b = holder.vb
                ImageTools.loadCircleImage(mContext, b.ivAvatar, targetAvatar)
                b.tvName.text = targetName
                b.tvTime.text = formatMessageTime(data.sendTime)
                val viewType = resolveMessageViewType(data)
                val isGift = viewType == MessageViewType.GIFT
                val isTransfer = viewType == MessageViewType.TRANSFER
                val isImage = viewType == MessageViewType.IMAGE
                val isRoomShare = viewType == MessageViewType.ROOM_SHARE
                val isCpRequest = viewType == MessageViewType.CP_REQUEST
                b.layoutGiftCard.isVisible = isGift
                b.layoutTransferCard.root.isVisible = isTransfer
                b.layoutShareRoomCard.root.isVisible = isRoomShare
                b.layoutCpRequestCard.root.isVisible = isCpRequest
                b.tvMsg.isVisible = viewType == MessageViewType.TEXT
                b.ivMsgImage.isVisible = isImage

                b.btnGiftReturn.isVisible = false
                b.btnGiftReturn.setOnClickListener(null)
                b.ivMsgImage.setOnClickListener(null)
                if (isGift) {
                    ImageTools.loadImage(mContext, b.ivGift, data.giftUrl, null)
                    b.tvGiftName.text = data.giftName
                    b.tvGiftCount.text = "x${data.giftCount}"
                    // Only incoming gifts offer a return, which passes the whole gift message to
                    // onGiftReturnClick.
                    b.btnGiftReturn.isVisible = true
                    b.btnGiftReturn.setOnClickListener {
                        onGiftReturnClick?.invoke(data)
                    }
                } else if (isTransfer) {
                    b.layoutTransferCard.tvTransferAmount.text = formatTransferCoin(data.transferCoin)
                    // Same amount formatting as outgoing transfers, but with the received wording
                    // instead of the sent one.
                    b.layoutTransferCard.tvTransferDesc.text = mContext.getString(R.string.transfer_message_received)
                } else if (isImage) {
                    ImageTools.loadImage(mContext, b.ivMsgImage, data.imageUrl, null)
                    b.ivMsgImage.setOnClickListener {
                        data.imageUrl?.let { imageUrl ->
                            mContext.startActivity(
                                Intent(mContext, PhotoPreviewActivity::class.java)
                                    .putExtra("extra_url", imageUrl)
                            )
                        }
                    }
                } else if (isRoomShare) {
                    bindShareRoomCard(b.layoutShareRoomCard, data)
                } else if (isCpRequest) {
                    bindCpRequestCard(b.layoutCpRequestCard, data)
                } else {
                    b.tvMsg.text = data.getDisplayText()
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MsgTargetItemVH {
                val b = ItemPrivateChatTargetBinding.inflate(LayoutInflater.from(context), parent, false)
                return MsgTargetItemVH(b.root).also { it.vb = b }
            }
        })

        // Runs per position on each type lookup; only the user's own messages are drawn on the
        // user's side.
        onItemViewType { position, list ->
            if (list[position].isSelf) {
                ITEM_TYPE_ME
            } else {
                ITEM_TYPE_TARGET
            }
        }
    }

    fun updateTargetProfile(avatar: String, name: String) {
        targetAvatar = avatar
        targetName = name
        // Every row is rebound because incoming rows show the target's avatar and name, and CP
        // cards may fall back to targetName.
        notifyDataSetChanged()
    }

    private fun bindCpRequestCard(
        binding: DialogCoupleAskBinding,
        item: PrivateChatItem
    ) {
        // Falls back in order: sender name, then target name, then user name; a blank cpSenderName
        // with targetName "Ana" shows "Ana".
        val senderName = item.cpSenderName
            .ifBlank { targetName.ifBlank { userName } }
        ImageTools.loadCircleImage(mContext, binding.ivSenderAvatar, item.cpSenderAvatar)
        ImageTools.loadCircleImage(mContext, binding.ivReceiverAvatar, item.cpReceiverAvatar)
        binding.tvInviteMessage.text = mContext.getString(R.string.cp_request_invite_message, senderName)
        // 2 rejects the request, 1 accepts it
        binding.btnReject.setOnClickListener {
            // Listeners are replaced on each bind, so they act on the current item; with a null
            // cpRecordId a tap sends nothing.
            item.cpRecordId?.let { AppWebsocketMsgMn.dealCpRequest(2, it) }
        }
        binding.btnAccept.setOnClickListener {
            item.cpRecordId?.let { AppWebsocketMsgMn.dealCpRequest(1, it) }
        }
    }

    private fun bindShareRoomCard(
        binding: LayoutPrivateChatShareRoomCardBinding,
        item: PrivateChatItem
    ) {
        // A blank roomTitle falls back to the message's display text; a null roomId is shown as
        // "--".
        binding.tvRoomName.text = item.roomTitle.ifBlank { item.getDisplayText() }
        binding.tvRoomId.text = mContext.getString(
            R.string.room_id_format,
            item.roomId ?: "--"
        )
        ImageTools.loadImage(mContext, binding.ivRoomAvatar, item.roomAvatar, 12)
        binding.btnJoinRoom.setOnClickListener {
            // Joining is offered only when the message carries a room id.
            item.roomId?.let {
                onShareRoomJoinClick?.invoke(item)
            }
        }
    }

    private fun formatMessageTime(sendTime: Long): String {
        // A zero or negative time gives an empty label rather than a 1970 date.
        if (sendTime <= 0L) {
            return ""
        }
        val zoneId = ZoneId.systemDefault()
        val messageTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(sendTime), zoneId)
        val timeFmt = DateTimeFormatter.ofPattern("HH:mm")
        val dateTimeFmt = DateTimeFormatter.ofPattern("MM-dd HH:mm")
        // Compared in the device's zone: a message sent today at 09:05 shows "09:05", one from 4
        // March shows "03-04 09:05"; the year is never shown, so a date from an earlier year looks
        // like this year's.
        return if (messageTime.toLocalDate() == LocalDate.now(zoneId)) {
            messageTime.format(timeFmt)
        } else {
            messageTime.format(dateTimeFmt)
        }
    }

    private fun formatTransferCoin(transferCoin: Long?): String {
        // Null is shown as zero, and the value is not scaled: 1500 becomes "1500.00" and null
        // becomes "0.00"; Locale.ENGLISH keeps the decimal point whatever the device locale.
        val value = (transferCoin ?: 0L).toDouble()
        return String.format(Locale.ENGLISH, "%.2f", value)
    }

    private fun resolveMessageViewType(item: PrivateChatItem): MessageViewType {
        // Order decides overlaps: msgType 5 and 2 win first; msgType 3 only means a transfer with
        // contentType 11, otherwise it falls through, so msgType 3 with contentType 4 is a room
        // share; contentType 2 without an image URL becomes plain text.
        return when {
            item.msgType == 5 -> MessageViewType.CP_REQUEST
            item.msgType == 2 -> MessageViewType.GIFT
            item.msgType == 3 && item.contentType == 11 -> MessageViewType.TRANSFER
            item.msgType == 4 || item.contentType == 4 -> MessageViewType.ROOM_SHARE
            item.contentType == 2 && !item.imageUrl.isNullOrEmpty() -> MessageViewType.IMAGE
            else -> MessageViewType.TEXT
        }
    }

    @StabilityInferred(parameters = 0)
    class MsgMyItemVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set in onCreate right after inflation; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var vb: ItemPrivateChatMyBinding
    }

    @StabilityInferred(parameters = 0)
    class MsgTargetItemVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Same arrangement as the user's holder, for rows from the other participant.
         */
        lateinit var vb: ItemPrivateChatTargetBinding
    }
}
