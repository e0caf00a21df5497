/*
 * Shows a list of games in a RecyclerView with two row kinds, header and game. The init block
 * registers one listener per kind and maps each row to a view type. Game rows get their name and
 * icon bound, and a tap hands the row's HomeGameItem to onItemClick.
 */
package com.zallatix.live.ui.home.game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomeGameBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomeGameHeaderBinding
import com.zallatix.live.common.tools.ImageTools

class HomeGameAdapter(
    private val onItemClick: (HomeGameItem) -> Unit,
) : BaseMultiItemAdapter<HomeGameAdapter.HomeGameUiItem>() {

    init {
        addItemType(ItemType.Header, HeaderItem())
        addItemType(ItemType.Game, GameItem())
        // Any itemType other than ItemType.Game, such as 0 or 7, falls back to Header, so every
        // position resolves to one of the two registered types.
        onItemViewType { position, list ->
            when (list[position].itemType) {
                ItemType.Game -> ItemType.Game
                else -> ItemType.Header
            }
        }
    }

    /**
     * itemType picks the layout, and only game rows read game, so a header row can leave it null.
     */
    data class HomeGameUiItem(
        val itemType: Int,
        val game: HomeGameItem? = null,
    )

    inner class GameItem : OnMultiItemAdapterListener<HomeGameUiItem, GameVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): GameVH {
            return GameVH(
                ItemHomeGameBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

        override fun onBind(holder: GameVH, position: Int, item: HomeGameUiItem?) {
            // A null item, or a game row without a game, returns before anything is set, so the
            // recycled views keep what they last showed.
            val entity = item ?: return
            val game = entity.game ?: return

            holder.vb.apply {
                tvGameName.text = game.gameName.orEmpty()

                val ctx = holder.itemView.context
                ImageTools.loadImageWithDef(ctx, ivGameIcon, game.gameIcon, R.mipmap.ic_game_placeholder, 6)

                // Each bind replaces the holder's listener, so a recycled row reports its current
                // game.
                root.setOnClickListener {
                    onItemClick(game)
                }
            }
        }
    }

    class HeaderItem : OnMultiItemAdapterListener<HomeGameUiItem, HeaderVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
            val vb = ItemHomeGameHeaderBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return HeaderVH(vb.root)
        }

        /**
         * Nothing is bound, so the header shows only what its inflated layout holds.
         */
        override fun onBind(holder: HeaderVH, position: Int, item: HomeGameUiItem?) {
        }
    }

    object ItemType {
        const val Header = 1
        const val Game = 2
    }

    class HeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    class GameVH(val vb: ItemHomeGameBinding) : RecyclerView.ViewHolder(vb.root)

}
