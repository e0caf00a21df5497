/*
 * Lists rooms as cards, or shows a "no room" placeholder, through the BaseMultiItemAdapter type
 * registry. The init block registers a bind/create listener for each type, plus a mapper from each
 * item's itemType to a registered type. A room card reads everything from item.room: ImageTools
 * loads the avatar, frame, flag and tag images, and each optional view is shown or hidden
 * depending on whether its field is present. Because holders are recycled, each optional view has
 * its visibility set on every bind, and hidden images are cleared, so a card does not keep another
 * room's flag or tag.
 */
package com.zallatix.live.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomePopularEmptyBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomeRoomBinding
import com.zallatix.live.common.tools.ImageTools

/**
 * Two view types: 0 for a room card and 1 for the "no room" placeholder, chosen by onItemViewType
 * from item.itemType.
 */
class HomePopularCountryRoomAdapter :
    BaseMultiItemAdapter<PopularCountryRoomItem>() {
    init {
        addItemType(0, object : OnMultiItemAdapterListener<PopularCountryRoomItem, ViewHolder> {
            override fun onBind(holder: ViewHolder, position: Int, item: PopularCountryRoomItem?) {
                // The cast holds because onItemViewType sends only itemType 0 to this listener,
                // and its onCreate builds RoomVH.
                holder as RoomVH
                item ?: return
                // A missing item or room returns early and leaves the holder showing whatever it
                // was last bound to.
                val room = item.room ?: return
                // context here is the base adapter's property, since onBind receives no context
                // parameter.
                ImageTools.loadImageWithDef(
                    context,
                    holder.vb.ivAvatar,
                    room.avatar,
                    R.mipmap.ic_room_def,
                    12
                )
                ImageTools.loadImageWithDef(
                    context,
                    holder.vb.ivAvatarFrame,
                    room.avatarFrameUrl,
                    R.mipmap.ic_room_card_frame,
                    null
                )
                holder.vb.tvName.text = room.name.orEmpty()
                // For example, roomId 1024 is shown as "ID: 1024".
                holder.vb.tvRoomId.text = "ID: ${room.roomId}"
                holder.vb.tvDesc.text = room.notice
                if (room.countryUrl.isNullOrBlank()) {
                    holder.vb.ivCountryFlag.isVisible = false
                    holder.vb.ivCountryFlag.setImageDrawable(null)
                } else {
                    holder.vb.ivCountryFlag.isVisible = true
                    ImageTools.loadImage(context, holder.vb.ivCountryFlag, room.countryUrl, null)
                }
                if (room.level == null) {
                    holder.vb.vRoomLevel.isVisible = false
                } else {
                    holder.vb.vRoomLevel.isVisible = true
                    // Inside this branch room.level is smart-cast to non-null, because it was
                    // checked against null just above.
                    holder.vb.vRoomLevel.setLevel(room.level)
                }
                if (room.hotNum == null) {
                    holder.vb.tvHot.isVisible = false
                } else {
                    holder.vb.tvHot.isVisible = true
                    // Shown as a raw number: hotNum 3500 appears as "3500", with no formatting.
                    holder.vb.tvHot.text = room.hotNum.toString()
                }
                if (room.tagUrl.isNullOrBlank()) {
                    holder.vb.ivTag.isVisible = false
                    holder.vb.ivTag.setImageDrawable(null)
                } else {
                    holder.vb.ivTag.isVisible = true
                    ImageTools.loadImage(context, holder.vb.ivTag, room.tagUrl, null)
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
                return RoomVH(
                    ItemHomeRoomBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        })
        addItemType(1, object : OnMultiItemAdapterListener<PopularCountryRoomItem, ViewHolder> {
            override fun onBind(holder: ViewHolder, position: Int, item: PopularCountryRoomItem?) {
                // Only non-zero item types reach this listener, so the holder is the EmptyVH built
                // by the onCreate below; the item itself is not used.
                holder as EmptyVH
                val context = holder.vb.root.context
                holder.vb.emptyView.setMessage(context.getString(R.string.no_room_yet))
                holder.vb.emptyView.setMessageColor(context.getColor(R.color.color_white))
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
                return EmptyVH(
                    ItemHomePopularEmptyBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        })
        // Any type other than 0 (room) maps to the placeholder type 1, so unknown types render as
        // "no room" instead of failing lookup.
        onItemViewType { position, list ->
            when (list[position].itemType) {
                0 -> 0
                else -> 1
            }
        }
    }

    /**
     * RoomVH is created only by the type 0 listener, which keeps the cast in its onBind valid.
     */
    class RoomVH(val vb: ItemHomeRoomBinding) : ViewHolder(vb.root)

    /**
     * EmptyVH is created only by the type 1 listener.
     */
    class EmptyVH(val vb: ItemHomePopularEmptyBinding) : ViewHolder(vb.root)
}
