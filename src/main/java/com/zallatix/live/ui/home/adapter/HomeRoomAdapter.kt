/*
 * Binds HomeRoomListModel entries to RecyclerView rows through BaseMultiItemAdapter, which hands
 * each position to the listener registered for the view type that the onItemViewType callback
 * returns. Each listener inflates its layout in onCreate and fills it in onBind. The room card
 * holder keeps its binding in a lateinit field set at creation, so binding depends on that holder
 * having come from the matching onCreate. Room images load through ImageTools, and optional fields
 * switch their views between visible and gone on every bind.
 */
package com.zallatix.live.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemCommonListEmptyBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomeRoomBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.model.HomeRoomListModel

/**
 * View type 1 shows a room card, view type 2 the empty placeholder.
 */
@StabilityInferred(parameters = 1)
class HomeRoomAdapter :
    BaseMultiItemAdapter<HomeRoomListModel>() {


    init {
        addItemType(1, object : OnMultiItemAdapterListener<HomeRoomListModel, RecyclerView.ViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val vb = ItemHomeRoomBinding.inflate(LayoutInflater.from(context), parent, false)
                // The binding is stored right after inflation because RoomItemVH.vb is lateinit;
                // reading it in onBind before this assignment would throw
                // UninitializedPropertyAccessException.
                return RoomItemVH(vb.root).also { it.vb = vb  }
            }

            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: HomeRoomListModel?) {
                // The cast throws ClassCastException if a holder not created by the onCreate above
                // reaches this onBind.
                holder as RoomItemVH

                // A null item binds nothing, so the holder's views keep whatever they showed
                // before.
                item?.let {

                    ImageTools.loadImageWithDef(
                        context = context,
                        v = holder.vb.ivAvatar,
                        url = it.room?.avatar,
                        def = R.mipmap.ic_room_def,
                        roundph = 12
                    )
                    ImageTools.loadImageWithDef(
                        context = context,
                        v = holder.vb.ivAvatarFrame,
                        url = it.room?.avatarFrameUrl,
                        def = R.mipmap.ic_room_card_frame,
                        roundph = null
                    )
                    // A null room, a null tagUrl or a blank one such as a few spaces all take the
                    // gone branch.
                    if (!it.room?.tagUrl.isNullOrBlank()) {
                        holder.vb.ivTag.visibility = View.VISIBLE
                        ImageTools.loadImage(
                            context = context,
                            v = holder.vb.ivTag,
                            url = it.room?.tagUrl,
                            roundph = null
                        )
                    } else {
                        holder.vb.ivTag.visibility = View.GONE
                        // Clearing the drawable keeps a recycled holder from showing an earlier
                        // room's tag image.
                        holder.vb.ivTag.setImageDrawable(null)
                    }
                    // Calling toString on a null name gives the text "null".
                    holder.vb.tvName.text = it.room?.name.toString()
                    // A roomId of 1024 shows as "ID: 1024"; a null room shows "ID: null".
                    holder.vb.tvRoomId.text = "ID: ${it.room?.roomId}"
                    holder.vb.tvDesc.text = it.room?.notice
                    ImageTools.loadImage(
                        context = context,
                        v = holder.vb.ivCountryFlag,
                        url = it.room?.countryUrl,
                        roundph = null
                    )
                    // Only null hides the count, so a hotNum of 0 is still shown as "0", and the
                    // VISIBLE branch restores a view that a previous room hid.
                    if (it.room?.hotNum == null) {
                        holder.vb.tvHot.visibility = View.GONE
                    } else {
                        holder.vb.tvHot.visibility = View.VISIBLE
                        holder.vb.tvHot.text =  it.room?.hotNum.toString()
                    }
                    it.room?.level?.let { it1 ->
                        holder.vb.vRoomLevel.setLevel(it1)
                    }
                }
            }
        })
        addItemType(2, object : OnMultiItemAdapterListener<HomeRoomListModel, RecyclerView.ViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val vb = ItemCommonListEmptyBinding.inflate(LayoutInflater.from(context), parent, false)
                return EmptyItemVH(vb.root)
            }
            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: HomeRoomListModel?) {
                holder as EmptyItemVH
                // The empty holder stores no binding, so the text view is looked up by id on every
                // bind.
                holder.itemView.findViewById<TextView>(R.id.common_list_empty).setText(R.string.no_room_yet)

            }
        })

        // Every HomeRoomListModel is a room card (its itemType is always 1); the lists show their
        // empty state outside the adapter.
        onItemViewType { _, _ -> 1 }
    }

    @StabilityInferred(parameters = 0)
    class RoomItemVH(view: View): RecyclerView.ViewHolder(view) {
        lateinit var vb: ItemHomeRoomBinding
    }
    @StabilityInferred(parameters = 1)
    class EmptyItemVH(view: View): RecyclerView.ViewHolder(view) {

    }
}
