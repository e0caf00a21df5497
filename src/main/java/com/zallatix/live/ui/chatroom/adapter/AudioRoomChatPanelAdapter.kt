/*
 * Feeds chat room messages into a multi-type RecyclerView adapter and keeps the list pinned to the
 * bottom while the reader is there. Incoming messages go to mData when isOnBottom is true, or into
 * mDataCache otherwise, with the moreTip view shown. Cached messages are moved into mData five at
 * a time as items near the end of the list attach. Every change to mData reaches the adapter
 * through submitFilteredMessages, so the adapter's list is a filtered copy and its positions can
 * differ from mData indexes. restoreMessageView rebuilds both lists and the scroll state, and
 * clearMessages resets everything.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageCommonNoticeBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageComplianceNoticeBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageCpSuccessBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageDiceBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageEmoBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageGiftBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageInBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessagePictureBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageRoomNoticeBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageTextBinding
import com.zallatix.live.common.widgets.cls.CustomLinearLayoutManager
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView
import java.util.LinkedList

/**
 * Binds each message to a view holder chosen by its itemType, using the listeners registered in
 * init; rvList, layoutManager and moreTip are owned by the caller.
 */
@SuppressLint("SetTextI18n")
class AudioRoomChatPanelAdapter(val rvList: RecyclerView, val layoutManager: CustomLinearLayoutManager?, val moreTip: LinearLayout) : BaseMultiItemAdapter<RoomChatMessageModel>() {
    var isClickMore = false
    /**
     * Unfiltered messages currently shown; the adapter's own list is derived from it on each
     * submit.
     */
    val mData: ArrayList<RoomChatMessageModel> = arrayListOf()
    var isOnBottom = true
    /**
     * Messages held back while the reader is scrolled away from the bottom, oldest at the head.
     */
    val mDataCache: LinkedList<RoomChatMessageModel> = LinkedList()
    /**
     * 0 shows every message; any other value shows only itemType 2, the type registered with
     * GiftMessageListener.
     */
    var messageFilter: Int = 0
    /**
     * Lets clearMessages and restoreMessageView cancel scroll callbacks that addMsg has already
     * posted.
     */
    var pendingScrollToBottom = false

    fun addMsg(newMessageList: List<RoomChatMessageModel>) {
        if (newMessageList.isEmpty()) {
            return
        }
        if (isOnBottom) {
            try {
                val inSize = newMessageList.size
                val srcSize = mData.size
                // A batch of 30 or more replaces the whole list instead of being appended.
                if (inSize >= 30) {
                    mData.clear()
                    mData.addAll(newMessageList)
                } else {
                    // Trims the oldest 55 before appending: for example, 100 shown plus 20 new is
                    // 120, which is over 111, so 45 remain and 65 are shown.
                    if (inSize + srcSize > 111) {
                        for (i in 0 until 55) {
                            if (mData.isEmpty()) {
                                break
                            }
                            mData.removeAt(0)
                        }
                    }
                    mData.addAll(newMessageList)
                }
                submitFilteredMessages()
                hideMoreTip()
                isOnBottom = true
                pendingScrollToBottom = true
                // Scrolls on two consecutive animation frames, because the first layout after
                // submitList may not yet include the new rows. scrollToPosition brings the last
                // row into view and scrollBy with Int.MAX_VALUE reaches its bottom edge. itemCount
                // is the filtered count.
                rvList.postOnAnimation {
                    if (!pendingScrollToBottom) {
                        return@postOnAnimation
                    }
                    if (itemCount > 0) {
                        rvList.scrollToPosition(itemCount - 1)
                        rvList.scrollBy(0, Int.MAX_VALUE)
                    }
                    rvList.postOnAnimation {
                        if (!pendingScrollToBottom) {
                            return@postOnAnimation
                        }
                        if (itemCount > 0) {
                            rvList.scrollToPosition(itemCount - 1)
                            rvList.scrollBy(0, Int.MAX_VALUE)
                        }
                        pendingScrollToBottom = false
                    }
                }
            } catch (e: Exception) {
                return
            }
        } else {
            try {
                // With 111 or more cached, the first 111 are dropped: 115 cached leaves 4 before
                // the new batch is added.
                if (mDataCache.size >= 111) {
                    for (i in 0 until 111) {
                        if (mDataCache.isEmpty()) {
                            break
                        }
                        mDataCache.removeAt(0)
                    }
                }
                mDataCache.addAll(newMessageList)
                // The tip appears only if a new message passes the current filter.
                if (newMessageList.any { hasVisibleMessage(it) }) {
                    moreTip.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
            }
        }
    }

    fun clearMessages() {
        mDataCache.clear()
        mData.clear()
        // Passing an empty list also drops the filtered copy held by the adapter, so no stale rows
        // remain.
        submitList(emptyList())
        isOnBottom = true
        isClickMore = false
        pendingScrollToBottom = false
        hideMoreTip()
    }

    fun hideMoreTip() {
        moreTip.visibility = View.INVISIBLE
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 接近列表底部时，从缓存读取更多消息
        if (holder.bindingAdapterPosition >= (itemCount - 5)) {
            rvList.post {
                readCache(5)
            }
        }
        // Not every item layout has an avatarView, so the lookup can return null.
        val frameView = holder.itemView.findViewById<AvatarFrameView?>(R.id.avatarView)
        if (frameView != null) {
            frameView.svgaTagView.startAnimation()
        }
    }
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        var frameView =  holder.itemView.findViewById<AvatarFrameView?>(R.id.avatarView)
        // Stops the frame animation started on attach, so recycled holders do not keep it running.
        frameView?.svgaTagView?.stopAnimation()
    }

    /**
     * Moves up to count messages from the head of mDataCache into mData, so they keep their
     * arrival order. When mData already holds 111 or more, its oldest 55 are dropped first.
     */
    fun readCache(count: Int) {
        if (mDataCache.isEmpty()) {
            return
        }
        try {
            if (mData.size >= 111) {
                for (i in 0 until 55) {
                    if (mData.isEmpty()) {
                        break
                    }
                    mData.removeAt(0)
                }
            }
            val tmpList = ArrayList<RoomChatMessageModel>()
            for (i in 0 until count) {
                if (mDataCache.isEmpty()) {
                    break
                }
                tmpList.add(mDataCache.removeAt(0))
            }
            mData.addAll(tmpList)
            submitFilteredMessages()
        } catch (e: Exception) {
            return
        }
    }

    /**
     * The parameter mData shadows the field, so the field is always reached as this.mData. The
     * cache is replaced even when the restored list is empty.
     */
    fun restoreMessageView(readCacheList: MutableList<RoomChatMessageModel>?, mData: ArrayList<RoomChatMessageModel>?, isOnBottom: Boolean, lastPos: Int) {
        mDataCache.clear()
        this.mData.clear()
        if (!readCacheList.isNullOrEmpty()) {
            mDataCache.addAll(readCacheList)
        }
        if (!mData.isNullOrEmpty()) {
            this.mData.addAll(mData)
            submitFilteredMessages()

            if (isOnBottom) {
                // Equals the last index of the filtered list, because only visible messages are
                // submitted.
                val pos = this.mData.count { hasVisibleMessage(it) } - 1
                if (pos >= 0) {
                    // 快速滑动到指定位置
                    rvList.post { rvList.scrollToPosition(pos) }
                }
            } else {
                // 显示消息列表之前的位置
                if (lastPos >= 0) {
                    // 快速滑动到指定位置
                    rvList.post { rvList.scrollToPosition(lastPos) }
                }
            }
        }
        // Cancels any scroll still pending from addMsg so it does not override the restored
        // position.
        pendingScrollToBottom = false
        this.isOnBottom = isOnBottom
        if (mDataCache.any { hasVisibleMessage(it) }) {
            moreTip.visibility = View.VISIBLE
        } else {
            hideMoreTip()
        }
    }

    fun submitFilteredMessages() {
        submitList(mData.filter { hasVisibleMessage(it) })
    }

    /**
     * Messages that fail this check stay in mData and mDataCache but are never bound.
     */
    fun hasVisibleMessage(data: RoomChatMessageModel): Boolean {
        return messageFilter == 0 || data.itemType == 2
    }

    // 设置消息内容气泡背景，没有气泡时使用默认背景
    fun bindMessageContentBubble(context: Context, data: RoomChatMessageModel, contentView: View) {
        // Clears any tag left on a recycled view before the new message is bound.
        contentView.tag = null
        val padding = context.resources.getDimensionPixelSize(R.dimen.sw_12dp)
        val bubbleProxy = data.bubbleProxy
        // A bubble sets the background itself, and the padding is left unchanged; otherwise the
        // default background gets sw_12dp padding on all four sides.
        if (bubbleProxy != null) {
            bubbleProxy.setBackground(context, contentView)
            return
        }
        contentView.setBackgroundResource(R.drawable.bg_msg_common)
        contentView.setPadding(padding, padding, padding, padding)
    }

    fun bindUserClick(context: Context, member: SocketMemberBean?, clickView: View, otherClickView: View) {
        // Listeners are cleared first because holders are reused, and a member without a uid must
        // not keep the previous row's click handler.
        clickView.setOnClickListener(null)
        otherClickView.setOnClickListener(null)
        if (member != null && member.uid != null) {
            val listener = View.OnClickListener { showUserPopup(context, member) }
            clickView.setOnClickListener(listener)
            otherClickView.setOnClickListener(listener)
        }
    }

    fun startWebpFromFirstFrame(drawable: WebpDrawable) {
        // Sets the loop count to 10 and stops a running animation before restarting it. If
        // startFromFirstFrame still throws IllegalArgumentException, the error is logged and a
        // plain start() is used instead.
        drawable.setLoopCount(10)
        if (drawable.isRunning) {
            drawable.stop()
        }
        try {
            drawable.startFromFirstFrame()
        } catch (e: IllegalArgumentException) {
            LogUtils.eTag("AudioRoomChatPanelAdapter", "restart running webp animation", e)
            drawable.start()
        }
    }

    class MsgComplianceNoticeItemVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned by the item listener that creates the holder; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var vb: ItemChatRoomMessageComplianceNoticeBinding
    }

    class MsgRoomNoticeItemVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemChatRoomMessageRoomNoticeBinding
    }

    class MsgPictureItemVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemChatRoomMessagePictureBinding
    }

    class MsgTextItemVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemChatRoomMessageTextBinding
    }

    class MsgMemberInItemVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemChatRoomMessageInBinding
    }

    class MsgEmoItemVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemChatRoomMessageEmoBinding
    }

    class MsgGiftItemVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemChatRoomMessageGiftBinding
    }

    class MsgCommonNoticeInItemVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemChatRoomMessageCommonNoticeBinding
    }

    class MsgCpSuccessItemVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemChatRoomMessageCpSuccessBinding
    }

    class MsgDiceItemVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemChatRoomMessageDiceBinding
    }

    companion object {
        @JvmStatic
        fun getDiceIcon(number: Int?): Int {
            return when (number) {
                2 -> R.mipmap.ic_dice2
                3 -> R.mipmap.ic_dice3
                4 -> R.mipmap.ic_dice4
                5 -> R.mipmap.ic_dice5
                6 -> R.mipmap.ic_dice6
                else -> R.mipmap.ic_dice1
            }
        }

        @JvmStatic
        fun getGuessIcon(type: Int?): Int {
            return when (type) {
                2 -> R.mipmap.ic_guess2
                3 -> R.mipmap.ic_guess3
                else -> R.mipmap.ic_guess1
            }
        }

        @JvmStatic
        fun showUserPopup(context: Context, second: SocketMemberBean?) {
            val activity = (context as? AudioRoomActivity) ?: return
            val second = second ?: return
            val uid = second.uid ?: return
            RoomUserPopupView().show(
                activity,
                uid,
                second.isBanMic,
                second.isBanMessage
            ) { type ->
                activity.handleUserOperation(type, uid)
            }
        }
    }

    init {
        // Each itemType number is tied to the listener that creates and binds its holder; the view
        // type of a row is read from the itemType of its message.
        addItemType(1, MsgTextItemListener(this))
        addItemType(4, EmoMessageListener(this))
        addItemType(10, PictureMessageListener(this))
        addItemType(2, GiftMessageListener(this))
        addItemType(3, MemberInMessageListener(this))
        onItemViewType { position, list -> list[position].itemType }
        addItemType(5, CommonNoticeListener())
        onItemViewType { position, list -> list[position].itemType }
        addItemType(11, CpSuccessListener(this))
        onItemViewType { position, list -> list[position].itemType }
        addItemType(6, MsgRoomNoticeItemListener())
        onItemViewType { position, list -> list[position].itemType }
        addItemType(7, MsgComplianceNoticeItemListener())
        onItemViewType { position, list -> list[position].itemType }
        addItemType(8, MsgDiceItemListener(this))
        onItemViewType { position, list -> list[position].itemType }
        addItemType(9, DiceMessageListener(this))
        onItemViewType { position, list -> list[position].itemType }
    }
}
