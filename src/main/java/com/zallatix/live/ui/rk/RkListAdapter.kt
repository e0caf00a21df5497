/*
 * Shows a ranking as one header row holding the first three entries, followed by one row per
 * remaining entry. The header row carries no entry of its own: its binder reads the adapter's
 * topList, so submit fills topList before handing the rows to submitList. When rankType is 3, the
 * cards and rows show room fields (title, room avatar, ID) and an avatar tap opens the audio room.
 * For any other rankType they show the user's nickname, avatar frame and badges, and a tap opens
 * the user's home page.
 */
package com.zallatix.live.ui.rk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRkEmptyBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRkListNormalBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRkTop3Binding
import com.zallatix.live.common.ext.formatKM
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.widgets.cls.TagsView
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView
import com.zallatix.live.dto.RKDataItem
import com.zallatix.live.dto.score
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.profile.UserHomePageActivity

/**
 * mContext is used only to start activities from avatar taps, and rankType chooses between room
 * display and user display for every row.
 */
class RkListAdapter(
    private val mContext: Context,
    private val rankType: Int
) : BaseMultiItemAdapter<RkListAdapter.RankUiItem>() {

    /**
     * The binders use viewType to choose a row layout. Only normal rows (type 3) set item and
     * rank; the header row leaves both null.
     */
    data class RankUiItem(
        val viewType: Int,
        val item: RKDataItem? = null,
        val rank: Int? = null,
        val isFirstNormal: Boolean = false
    )

    /**
     * Holds at most the first three entries of the last submitted list and is shared with
     * Top3Item, which reads it whenever the header row is bound.
     */
    private val topList = ArrayList<RKDataItem>()

    init {
        // 1=Top3, 2=Empty, 3=NormalRow
        onItemViewType { position, list ->
            list[position].viewType
        }

        addItemType(1, Top3Item(this))
        addItemType(2, EmptyItem())
        addItemType(3, NormalItem(this))
    }

    class Top3VH(val binding: ItemRkTop3Binding) : RecyclerView.ViewHolder(binding.root)
    class EmptyVH(root: View) : RecyclerView.ViewHolder(root)
    class NormalVH(val binding: ItemRkListNormalBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Example: five entries give topList = entries 0 to 2 and rows = [header, rank 4, rank 5]. Two
     * entries give only the header, and its third card shows the placeholder. An empty list still
     * yields the header with three placeholders.
     */
    fun submit(list: List<RKDataItem>) {
        /**
         * Clearing first makes each submit replace the previous top three instead of adding to
         * them.
         */
        topList.clear()
        topList.addAll(list.take(3))

        val ui = ArrayList<RankUiItem>()
        /**
         * The header is added on every submit, even for an empty list.
         */
        ui.add(RankUiItem(1)) // top3

        val normalSource = list.drop(3)
        /**
         * Index 0 of normalSource is the fourth entry overall, so the fallback rank is index + 4
         * (index 1 gives 5). A non-null rank from the entry is always used instead.
         */
        normalSource.forEachIndexed { index, item ->
            ui.add(
                RankUiItem(
                    viewType = 3,
                    item = item,
                    rank = item.rank ?: (index + 4),
                    isFirstNormal = index == 0
                )
            )
        }

        // 这里不插 empty item
        submitList(ui)
    }

    /**
     * Keeps the adapter to reach its private topList and bindTopCard, and ignores the row passed
     * to onBind.
     */
    private class Top3Item(
        private val adapter: RkListAdapter
    ) : OnMultiItemAdapterListener<RankUiItem, Top3VH> {

        override fun onBind(holder: Top3VH, position: Int, item: RankUiItem?) {
            val list = adapter.topList

            // getOrNull returns null when the list has fewer entries, and bindTopCard turns null
            // into a placeholder card.
            val r1 = list.getOrNull(0)
            adapter.bindTopCard(r1, holder.binding.afvRkTop1Avatar, holder.binding.tvRkTop1Name, holder.binding.tvRkTop1Point, holder.binding.llRkTop1Coin, holder.binding.pvRkTop1Badge, holder.binding.tvRkTop1RoomId)

            val r2 = list.getOrNull(1)
            adapter.bindTopCard(r2, holder.binding.afvRkTop2Avatar, holder.binding.tvRkTop2Name, holder.binding.tvRkTop2Point, holder.binding.llRkTop2Coin, holder.binding.pvRkTop2Badge, holder.binding.tvRkTop2RoomId)

            val r3 = list.getOrNull(2)
            adapter.bindTopCard(r3, holder.binding.afvRkTop3Avatar, holder.binding.tvRkTop3Name, holder.binding.tvRkTop3Point, holder.binding.llRkTop3Coin, holder.binding.pvRkTop3Badge, holder.binding.tvRkTop3RoomId)
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Top3VH {
            val binding = ItemRkTop3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Top3VH(binding)
        }
    }

    private class EmptyItem : OnMultiItemAdapterListener<RankUiItem, EmptyVH> {
        override fun onBind(holder: EmptyVH, position: Int, item: RankUiItem?) {
            // Nothing to bind
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyVH {
            val b = ItemRkEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyVH(b.root)
        }
    }

    private class NormalItem(
        private val adapter: RkListAdapter
    ) : OnMultiItemAdapterListener<RankUiItem, NormalVH> {

        override fun onBind(holder: NormalVH, position: Int, item: RankUiItem?) {
            // A row without an entry is left unbound, and a missing rank shows as 0.
            val raw = item?.item ?: return
            val rank = item.rank ?: 0

            holder.binding.tvRkRank.text = rank.toString()

            // Both branches set the visibility of the badge and the room ID, because recycled
            // holders may still carry the other mode's state.
            if (adapter.rankType == 3) {
                holder.binding.tvRkName.text = raw.roomTitle ?: ""
                holder.binding.pvRkBadge.hide()
                holder.binding.tvRkRoomId.show()
                holder.binding.tvRkRoomId.text = "ID: ${raw.roomId ?: 0L}"
                holder.binding.afvRkAvatar.setAvatarFrame(raw.roomAvatarUrl, 0)
            } else {
                holder.binding.tvRkName.text = raw.nickname ?: ""
                holder.binding.tvRkRoomId.hide()
                holder.binding.pvRkBadge.show()
                holder.binding.pvRkBadge.bind(
                    UserBadgeData(
                        vipLevel = raw.vipLevel,
                        wealthLevel = raw.wealthLevel,
                        charmLevel = raw.starLevel,
                        gameLevel =  raw.gameLevel
                    )
                )
                holder.binding.afvRkAvatar.setAvatarFrame(raw.avatarUrl,raw.avatarFrameId)
            }

            holder.binding.tvRkPoint.text = (raw.score() ?: 0L).formatKM()
            // The listener is set again on every bind so that a recycled row opens its current
            // entry, not a previous one.
            holder.binding.afvRkAvatar.setOnClickListener { adapter.onAvatarClick(raw) }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): NormalVH {
            val binding =
                ItemRkListNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NormalVH(binding)
        }
    }

    /**
     * Binds one podium card. Every view is set on each call, because the same header holder is
     * bound again after each submit.
     */
    private fun bindTopCard(
        item: RKDataItem?,
        avatarView: AvatarFrameView?,
        nameView: TextView,
        pointView: TextView,
        coinView: View,
        badgeView: TagsView,
        roomIdView: TextView
    ) {
        // Placeholder card: the coin area is hidden, the avatar is cleared, the name shows a dash
        // and taps do nothing.
        if (item == null) {
            coinView.visibility = View.GONE
            avatarView?.setAvatarFrame(null, 0)
            avatarView?.setOnClickListener(null)
            nameView.text = "-"
            pointView.text = ""
            badgeView.hide()
            roomIdView.hide()
            return
        }

        badgeView.setMiniSize(true)
        coinView.visibility = View.VISIBLE
        pointView.text = (item.score() ?: 0L).formatKM()

        if (rankType == 3) {
            nameView.text = item.roomTitle ?: ""
            avatarView?.setAvatarFrame(item.roomAvatarUrl, 0)
            badgeView.visibility = View.GONE
            roomIdView.show()
            roomIdView.text = "ID: ${item.roomId ?: 0L}"
        } else {
            // Only the podium cards apply the VIP gradient to the name; normal rows set plain
            // text.
            nameView.setVipGradientName(item.nickname ?: "", item.vipLevel)
            avatarView?.setAvatarFrame(item.avatarUrl,item.avatarFrameId)
            roomIdView.hide()
            badgeView.visibility = View.VISIBLE
            badgeView.bind(
                    UserBadgeData(
                        vipLevel = item.vipLevel,
                        wealthLevel = item.wealthLevel,
                        charmLevel = item.starLevel,
                        gameLevel = item.gameLevel
                    )
                )
        }

        avatarView?.setOnClickListener {
            onAvatarClick(item)
        }
    }

    /**
     * Shared by the podium cards and the normal rows. Null ids count as 0, so a tap does nothing
     * unless the needed ids are positive. Room mode needs both roomId and uid; for example, roomId
     * 12 with uid null opens nothing.
     */
    fun onAvatarClick(item: RKDataItem) {
        when (rankType) {
            3 -> {
                val roomId = item.roomId ?: 0L
                val uid = item.uid ?: 0L
                if (roomId <= 0L || uid <= 0L) return
                AudioRoomActivity.start(mContext, roomId.toString())
            }

            else -> {
                val uid = item.uid ?: 0L
                if (uid <= 0L) return
                UserHomePageActivity.start(mContext, uid)
            }
        }
    }
}
