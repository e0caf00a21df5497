/*
 * Renders the member-entered-room chat message: onCreate inflates its layout and stores the
 * binding on the holder. onBind then builds spanned text from the entrant's name as returned by
 * VipManager, made larger and tappable so that it opens a user popup, and follows it with the
 * localized enter_the_room text.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageInBinding
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.manager.VipManager
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.chatroom.adapter.AudioRoomChatPanelAdapter.MsgMemberInItemVH

class MemberInMessageListener(private val adapter: AudioRoomChatPanelAdapter) :
    OnMultiItemAdapterListener<RoomChatMessageModel, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vb = ItemChatRoomMessageInBinding.inflate(LayoutInflater.from(context), parent, false)
        return MsgMemberInItemVH(vb.root).apply {
            this.vb = vb
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: RoomChatMessageModel?) {
        val holder = holder as MsgMemberInItemVH
        val model = item as RoomChatMessageModel? ?: return
        // The name comes from VipManager, based on vipLevel and nickname, and its length sets the
        // range of both spans below.
        val toNickName = VipManager.updateVipName(model.user?.vipLevel, model.user?.nickname.orEmpty())
        val tail = adapter.context.getString(R.string.enter_the_room)
        holder.vb.tvContent.apply {
            // LinkMovementMethod lets the ClickableSpan receive taps in the TextView, and the
            // transparent highlight color hides the press highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = adapter.context.getColor(R.color.color_transparent)
            setLinkTextColor(adapter.context.getColor(R.color.color_white))
            text = SpannableStringBuilder(toNickName).apply {
                // The popup's user is captured from this bind's model, so a recycled row opens the
                // user it currently shows.
                val clickable = ContentClickableSpan { AudioRoomChatPanelAdapter.showUserPopup(adapter.context, model.user) }
                // Both spans cover only the name, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps
                // the appended tail outside them, so a 3-character name spans 0..3 and the tail,
                // starting at index 3, stays normal size and can't be tapped.
                setSpan(AbsoluteSizeSpan(dip2px(16f)), 0, toNickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(clickable, 0, toNickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" $tail")
            }
        }
    }
}
