/*
 * Shows the room's game list as a grid in a bottom sheet and routes taps back to the room.
 * submitList fills the adapter and switches the empty text on or off. The adapter binds each
 * HomeGameItem to a cell and hands taps to its click callback, and the decoration spaces the
 * cells.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogGameInRoomPopupBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemGameInRoomPopupBinding
import com.kongzue.dialogx.dialogs.BottomMenu
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.ui.home.game.HomeGameItem

/**
 * The room's game sheet (AudioRoomClickListener k18): GameManager's games in a grid; a tap closes
 * the sheet and hands the game to onGameClick (AudioRoomActivityLambda21 k2 opens it).
 */
class GameInRoomPopupView(val onGameClick: (Any?) -> Any) {
    var binding: DialogGameInRoomPopupBinding? = null
    var adapter: GameInRoomAdapter? = null
    var dialog: BottomMenu? = null

    /**
     * Clearing dialog makes a second dismiss call do nothing.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun submitList(list: List<HomeGameItem>) {
        adapter?.submitList(list)
        // An empty list, such as the one GameInRoomLoader submits after a failed load, shows the
        // empty text.
        binding?.tvEmpty?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    class GameInRoomAdapter(private val onItemClick: (HomeGameItem) -> Unit) :
        BaseQuickAdapter<HomeGameItem, GameInRoomAdapter.VH>() {

        class VH(val binding: ItemGameInRoomPopupBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            VH(ItemGameInRoomPopupBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: VH, position: Int, item: HomeGameItem?) {
            /**
             * A null item is skipped without binding any text, image or click.
             */
            item ?: return
            holder.binding.tvGameName.text = item.gameName
            ImageTools.loadImage(holder.itemView.context, holder.binding.ivGameIcon, item.gameIcon, null)
            holder.itemView.setOnClickListener { onItemClick(item) }
        }
    }

    /** space px between the grid cells. */
    class GameGridSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Half the space on each side puts space px between neighbours and half of it at the
            // outer edges, so space 12 gives 6 per side. Integer division drops an odd pixel:
            // space 5 gives 2 per side and 4 between cells.
            outRect.set(space / 2, space / 2, space / 2, space / 2)
        }
    }
}
