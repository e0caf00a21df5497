/*
 * Binds picture chat messages: after the sender header, the image view is resized from the
 * message's picture dimensions and the picture is loaded into it. Scaling only shrinks, so the
 * longer side fits the max boundary, and each side is then raised to at least the min boundary. A
 * click listener gets the panel and message. Long clicks are turned off on the row, bubble and
 * picture after the bubble is bound, so that step must stay last.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessagePictureBinding
import com.zallatix.live.ui.chatroom.views.PictureClickListener
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.model.RoomChatMessageModel

class PictureMessageListener(
    private val panel: AudioRoomChatPanelAdapter,
) : OnMultiItemAdapterListener<RoomChatMessageModel, AudioRoomChatPanelAdapter.MsgPictureItemVH> {
    override fun onBind(holder: AudioRoomChatPanelAdapter.MsgPictureItemVH, position: Int, item: RoomChatMessageModel?) {
        val vh = holder
        // Unlike the other rows, a null item returns from onBind entirely.
        val message = item ?: return
        val user = message.user

        vh.vb.avatarView.setAvatarFrame(user?.avatar, user?.avatarFrameId)
        vh.vb.tvNickname.text = user?.nickname.toString()
        vh.vb.tvNickname.setVipGradientName(user?.nickname.orEmpty(), user?.vipLevel)
        vh.vb.userBadgeView.bindUserBadge(user)
        panel.bindUserClick(panel.context, user, vh.vb.avatarView, vh.vb.tvNickname)

        val rawPictureMaxBoundary = panel.context.resources.getDimensionPixelSize(R.dimen.sw_160dp)
        val rawPictureMinBoundary = panel.context.resources.getDimensionPixelSize(R.dimen.sw_80dp)

        // Missing, zero or negative sizes fall back to the max boundary, which gives that side a
        // ratio of 1.
        val picWidth = message.pictureWidth?.takeIf { it > 0 } ?: rawPictureMaxBoundary
        val picHeight = message.pictureHeight?.takeIf { it > 0 } ?: rawPictureMaxBoundary
        val widthRatio = rawPictureMaxBoundary.toFloat() / picWidth.toFloat()
        val heightRatio = rawPictureMaxBoundary.toFloat() / picHeight.toFloat()
        // For example, with a 160 px max, 320x640 gives ratios 0.5 and 0.25, so 0.25 is used and
        // the result is 80x160; pictures already within bounds keep ratio 1.
        val targetRatio = kotlin.comparisons.minOf(widthRatio, heightRatio, 1f)
        // Each side is floored separately, so aspect ratio can change: with boundaries of 160 and
        // 80 px, 640x80 scales by 0.25 to 160x20, and the height is raised to 80.
        val finalPicWidth = (picWidth * targetRatio).toInt().takeIf { it >= rawPictureMinBoundary } ?: rawPictureMinBoundary
        val finalPicHeight = (picHeight * targetRatio).toInt().takeIf { it >= rawPictureMinBoundary } ?: rawPictureMinBoundary
        vh.vb.ivPicture.apply {
            val layoutParams = this.layoutParams
            layoutParams.width = finalPicWidth
            layoutParams.height = finalPicHeight
            // Assigning layoutParams back makes the view lay out again at the new size.
            this.layoutParams = layoutParams
        }
        ImageTools.loadImage(panel.context, vh.vb.ivPicture, message.pictureUrl, 8)
        vh.vb.ivPicture.setOnClickListener(PictureClickListener(panel, message))

        // 气泡框
        panel.bindMessageContentBubble(panel.context, message, vh.vb.contentBubbleContainer)

        // 图片无需长按
        listOf(vh.vb.root, vh.vb.contentBubbleContainer, vh.vb.ivPicture).forEach {
            // Both the listener and the long-clickable flag are cleared; clearing only the
            // listener would still leave the view long-clickable.
            it.setOnLongClickListener(null)
            it.isLongClickable = false
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AudioRoomChatPanelAdapter.MsgPictureItemVH {
        // The view is inflated without attaching to the parent; the RecyclerView attaches the row
        // itself.
        val vb = ItemChatRoomMessagePictureBinding.inflate(LayoutInflater.from(context), parent, false)
        return AudioRoomChatPanelAdapter.MsgPictureItemVH(vb.root).apply {
            this.vb = vb
        }
    }
}
