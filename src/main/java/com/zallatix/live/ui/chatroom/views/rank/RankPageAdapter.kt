/*
 * Renders a room ranking as one list that mixes a single podium header with ordinary rank rows.
 * The init block registers two view types: type 1 inflates the top-three header and fills its
 * three cards through bindTopCard, and type 2 inflates one user row. onItemViewType reads each
 * RankUiItem's itemType to send every position to the matching listener, so the keys 1 and 2 must
 * match the values RankUiItem returns. Tapping a filled card or a row hands its RoomRankItem to
 * the onUserClick lambda passed in at construction.
 */
package com.zallatix.live.ui.chatroom.views.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRoomRankHeaderTop3Binding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRoomRankUserBinding
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameViewBean
import com.zallatix.live.dto.RoomRankItem
import com.zallatix.live.common.ext.formatKM

class RankPageAdapter(private val onUserClick: (RoomRankItem) -> Unit) : BaseMultiItemAdapter<RankUiItem>() {

    init {
        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<RankUiItem, Top3VH> {
            override fun onBind(holder: Top3VH, position: Int, item: RankUiItem?) {
                // If an item of another kind reaches this listener, it returns without binding,
                // and the recycled views keep whatever they showed before.
                val top = item as? RankUiItem.Top3 ?: return
                holder.vb.apply {
                    Top3VH.bindTopCard(ivTop1Avatar, tvTop1Name, tvTop1Score, top.top1)
                    Top3VH.bindTopCard(ivTop2Avatar, tvTop2Name, tvTop2Score, top.top2)
                    Top3VH.bindTopCard(ivTop3Avatar, tvTop3Name, tvTop3Score, top.top3)
                    // Listeners are set again on every bind so that a recycled header never
                    // reports users from an earlier list; tapping an empty slot does nothing.
                    layoutTop1.setOnClickListener { top.top1?.let(onUserClick) }
                    layoutTop2.setOnClickListener { top.top2?.let(onUserClick) }
                    layoutTop3.setOnClickListener { top.top3?.let(onUserClick) }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Top3VH {
                val vb = ItemRoomRankHeaderTop3Binding.inflate(LayoutInflater.from(context), parent, false)
                return Top3VH(vb)
            }
        })
        addItemType(2, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<RankUiItem, RankVH> {
            override fun onBind(holder: RankVH, position: Int, item: RankUiItem?) {
                val rank = item as? RankUiItem.Rank ?: return
                val rankItem = rank.item
                holder.vb.apply {
                    // A missing rank number is shown as "0".
                    tvRankNumber.text = (rankItem.rankNum ?: 0).toString()
                    ivAvatar.setAvatarFrame(
                        rankItem.avatar,
                        AvatarFrameViewBean(rankItem.avatarFrameId ?: 0, true),
                        0
                    )
                    tvUserName.setVipGradientName(rankItem.nickname ?: "--", rankItem.vipLevel)
                    userBadgeView.bind(
                        UserBadgeData(rankItem.vipLevel, rankItem.wealthLevel, rankItem.charmLevel, rankItem.gameLevel)
                    )
                    // A null coin count is formatted as 0.
                    tvCoinScore.text = (rankItem.coinNum ?: 0L).formatKM()

                    // The lambda captures the item from this bind, so a recycled row reports only
                    // its current user.
                    root.setOnClickListener { onUserClick(rankItem) }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RankVH {
                val vb = ItemRoomRankUserBinding.inflate(LayoutInflater.from(context), parent, false)
                return RankVH(vb)
            }
        })
        // The position indexes the adapter's current list, and the value returned picks which of
        // the two registered listeners creates and binds the holder.
        onItemViewType { position, list ->
            list[position].itemType
        }
    }

    class RankVH(val vb: ItemRoomRankUserBinding) : RecyclerView.ViewHolder(vb.root)

    class Top3VH(val vb: ItemRoomRankHeaderTop3Binding) : RecyclerView.ViewHolder(vb.root) {
        companion object {
            /**
             * The three podium slots share this binder. A null item, meaning that slot has no
             * user, shows the default avatar, the name "--" and a score formatted from 0.
             */
            fun bindTopCard(avatar: ImageView, name: TextView, score: TextView, item: RoomRankItem?) {
                if (item == null) {
                    // The default image is set explicitly so that a recycled card does not keep an
                    // earlier user's avatar.
                    avatar.setImageResource(R.mipmap.ic_avatar_default)
                } else {
                    // The default avatar also serves as the placeholder while the image loads.
                    ImageTools.loadCircleImage(avatar.context, avatar, item.avatar, R.mipmap.ic_avatar_default)
                }
                name.setVipGradientName(item?.nickname ?: "--", item?.vipLevel)
                score.text = (item?.coinNum ?: 0L).formatKM()
            }
        }
    }
}
