/*
 * Creates and binds plain text chat rows. onCreate inflates the text layout and stores its binding
 * on the holder. onBind fills sender details, an optional quoted message, the body text and the
 * content bubble. When the adapter's context is an AudioRoomActivity and the sender has a uid, the
 * row, bubble, text and nickname share one long-press listener. It opens an action sheet whose
 * reply, mention and copy choices write into that activity's reply bar, its mention input and the
 * clipboard.
 */
package com.zallatix.live.ui.chatroom.adapter

import com.zallatix.live.ui.chatroom.showActionSheet
import com.blankj.utilcode.util.ClipboardUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageTextBinding
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.SocketReplyMessageBean
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.chatroom.AudioRoomActivity

internal class MsgTextItemListener(private val adapter: AudioRoomChatPanelAdapter) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RoomChatMessageModel, AudioRoomChatPanelAdapter.MsgTextItemVH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AudioRoomChatPanelAdapter.MsgTextItemVH {
        val binding = ItemChatRoomMessageTextBinding.inflate(LayoutInflater.from(context), parent, false)
        val vh = AudioRoomChatPanelAdapter.MsgTextItemVH(binding.root)
        vh.vb = binding
        return vh
    }

    override fun onBind(
        holder: AudioRoomChatPanelAdapter.MsgTextItemVH,
        position: Int,
        item: RoomChatMessageModel?
    ) {
        val vh = holder
        // A null item leaves the holder unchanged.
        val model = item ?: return
        val userInfo = model.user
        vh.vb.avatarView.setAvatarFrame(userInfo?.avatar, userInfo?.avatarFrameId)
        vh.vb.tvNickname.text = userInfo?.nickname.toString()
        vh.vb.tvNickname.setVipGradientName(userInfo?.nickname ?: "", userInfo?.vipLevel)
        vh.vb.userBadgeView.bindUserBadge(userInfo)
        val quote = model.quoteContent
        val quoteNickname = quote?.nickname?.trim().orEmpty()
        val quoteContent = quote?.content?.trim().orEmpty()
        // The quote block shows when either field is non-empty after trimming; a nickname of "  "
        // with an empty content trims to two empty strings and hides it.
        vh.vb.quoteContainer.visibility = if (quoteNickname.isNotEmpty() || quoteContent.isNotEmpty()) View.VISIBLE else View.GONE
        vh.vb.tvQuotedNickname.text = if (quoteNickname.isNotEmpty()) "@$quoteNickname" else ""
        vh.vb.tvQuotedContent.text = quoteContent

        val spContent = model.spContent
        val textContent = model.textContent
        // The text used for reply and copy prefers textContent and falls back to the styled text
        // as a string, while the visible text below prefers spContent.
        val messageText = (textContent ?: spContent?.toString()).toString()

        if (spContent != null) {
            vh.vb.tvContent.text = spContent
        } else {
            vh.vb.tvContent.text = textContent.toString()
        }
        val context = adapter.context
        adapter.bindUserClick(context, userInfo, vh.vb.avatarView, vh.vb.tvNickname)
        // One listener on all four views makes a long-press anywhere on the row open the same
        // sheet.
        val clickableViews = listOf(vh.vb.root, vh.vb.contentBubbleContainer, vh.vb.tvContent, vh.vb.tvNickname)
        val roomActivity = context as? AudioRoomActivity
        if (roomActivity != null) {
            val rawNickname = userInfo?.nickname?.trim().orEmpty()
            // Listeners are cleared before any are reinstalled, so a holder reused from another
            // message drops that message's closure, also when this sender has no uid.
            clickableViews.forEach {
                it.setOnLongClickListener(null)
                it.isLongClickable = false
            }
            // Without a uid the sender gets no long-press menu, and the cleared state above stays
            // in place.
            if (userInfo != null && userInfo.uid != null) {
                // Long-press opens the reply / mention / copy action sheet.
                val longClick = View.OnLongClickListener {
                    val avatar = userInfo.avatar
                    // A blank nickname consumes the press without opening the sheet, since reply
                    // and mention both need a name.
                    if (rawNickname.isBlank()) return@OnLongClickListener true
                    // Keyboard and input state are read when the press happens, before the sheet
                    // shows, and only the copy branch uses them to bring the input back.
                    val shouldReopenInput = roomActivity.isChatInputPendingShow || roomActivity.wasKeyboardVisible
                    val replyTxt = roomActivity.getString(R.string.reply)
                    val mentionTxt = roomActivity.getString(R.string.mention)
                    val copyTxt = roomActivity.getString(R.string.copy)
                    showActionSheet(roomActivity, arrayOf(replyTxt, mentionTxt, copyTxt)) { _, content ->
                        when (content) {
                            replyTxt -> {
                                // A leading "@" is removed, so "@Ann " trims to "@Ann" and becomes
                                // "Ann".
                                val targetNickname = rawNickname.removePrefix("@").trim()
                                val replyContent = messageText.trim()
                                // The reply is set up only when both the name and the text are
                                // non-empty; otherwise choosing reply does nothing.
                                if (targetNickname.isNotEmpty() && replyContent.isNotEmpty()) {
                                    val replyMessage = SocketReplyMessageBean(
                                        replyContent,
                                        targetNickname,
                                        targetNickname,
                                        avatar,
                                    )
                                    // The pending reply is stored on the activity and the quote
                                    // bar is filled from it, then the sender is mentioned in the
                                    // input.
                                    roomActivity.pendingReplyMessage = replyMessage
                                    roomActivity.vb.llReplyQuote.visibility = View.VISIBLE
                                    roomActivity.vb.tvReplyNickname.text = "@${replyMessage.nickname ?: ""}"
                                    roomActivity.vb.tvReplyContent.text = replyMessage.content ?: ""
                                    roomActivity.mentionUser(targetNickname)
                                }
                            }
                            mentionTxt -> {
                                roomActivity.mentionUser(rawNickname)
                            }
                            copyTxt -> {
                                ClipboardUtils.copyText(messageText)
                                ToastTools.show(roomActivity.getString(R.string.copy_successfully))
                                if (shouldReopenInput) roomActivity.showChatInput()
                            }
                        }
                    }
                    // Returning true marks the long-press as handled, so no click follows it.
                    true
                }
                clickableViews.forEach {
                    it.isLongClickable = true
                    it.setOnLongClickListener(longClick)
                }
            }
        }
        // The adapter's bubble styling runs for every bound row, whether or not long-press was set
        // up.
        adapter.bindMessageContentBubble(adapter.context, model, vh.vb.contentBubbleContainer)
    }

}
