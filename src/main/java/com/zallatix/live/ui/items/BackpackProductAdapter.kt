/*
 * Shows backpack store products as cards with a name, a "using" or "idle" state and an image or
 * SVGA animation, and tracks one selected card. Binding checks the avatar frame, car, float and
 * bubble entries in that order and renders the first one present. Tapping a card calls
 * setSelectedPosition, which re-binds the old and new cards and then fires onSelectionChanged.
 * Animations start when a card is attached and stop when its holder is recycled.
 */
package com.zallatix.live.ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemBackpackProductBinding
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.DESTools
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.model.StoreProductModel
import com.opensource.svgaplayer.SVGAImageView

class BackpackProductAdapter(val mContext: Context) :
    BaseQuickAdapter<StoreProductModel, BackpackProductAdapter.VH>() {

    /**
     * NO_POSITION means no card is selected; outside code can read this but must change it through
     * setSelectedPosition.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        private set
    /**
     * Fires only when the selection actually changes, not when the same card is tapped again.
     */
    var onSelectionChanged: (() -> Unit)? = null

    class VH(val binding: ItemBackpackProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemBackpackProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: StoreProductModel?) {
        item ?: return
        holder.run bind@{
            itemView.setOnClickListener {
                setSelectedPosition(position)
            }
            val mContext = mContext
            // Name and visibility are reset first because holders are reused and would otherwise
            // keep the previous item's values.
            binding.tvName.text = ""
            binding.ivSvga.show()

            item.avatarFrameBean?.run {
                binding.ivPlay.hide()
                binding.tvName.text = this.avatarFrameName
                // The decrypted animation URL is used when it is non-empty; a null or empty result
                // falls back to staticUrl.
                DESTools.DESAndBase64Decrypt(animationSVGAUrl, "DES_KEY_PLACEHOLDER")
                    .takeIf { it.isNullOrEmpty().not() }
                    ?.let {
                        // Any running animation is stopped before the view gets a new source.
                        binding.ivSvga.stopAnimation()
                        ImageTools.loadImage(mContext, binding.ivSvga, it, null)
                    } ?: ImageTools.loadImage(mContext, binding.ivSvga, staticUrl, null)

                binding.tvState.text =
                    mContext.getString(if (isUsing) R.string.using else R.string.idle)
                // This leaves only the bind block, so the background step below still runs for
                // every non-null item.
                return@bind
            }

            item.carBean?.run {
                binding.ivPlay.show()
                binding.ivSvga.stopAnimation()
                binding.tvName.text = this.carName
                ImageTools.loadImage(mContext, binding.ivSvga, staticUrl, null)
                binding.tvState.text =
                    mContext.getString(if (isUsing) R.string.using else R.string.idle)
                return@bind
            }

            item.floatBean?.run {
                binding.ivPlay.hide()
                ImageTools.loadImage(mContext, binding.ivSvga, staticUrl, null)
                binding.tvState.text =
                    mContext.getString(if (this.isUsing) R.string.using else R.string.idle)
                return@bind
            }

            item.bubbleBean?.run {
                binding.ivPlay.hide()
                ImageTools.loadImage(mContext, binding.ivSvga, staticUrl, null)
                binding.tvState.text =
                    mContext.getString(if (this.isUsing) R.string.using else R.string.idle)
                return@bind
            }

            // Reached only when none of the four entries exists, leaving the card without an
            // image.
            binding.ivSvga.hide()
        }
        val isSelected = position == selectedPosition
        holder.itemView.setBackgroundResource(
            if (isSelected) R.drawable.bg_store_product_card_selected
            else R.drawable.bg_store_product_card
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Looked up by id because these callbacks get a plain ViewHolder; the safe call skips
        // views without ivSvga.
        val ivSvga = holder.itemView.findViewById<SVGAImageView>(R.id.ivSvga)
        ivSvga?.startAnimation()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val ivSvga = holder.itemView.findViewById<SVGAImageView>(R.id.ivSvga)
        ivSvga?.stopAnimation()
    }

    fun setSelectedPosition(position: Int) {
        // Selecting 5 while 2 is selected re-binds cards 2 and 5 so that only 5 shows the selected
        // background.
        if (position != selectedPosition) {
            val oldPosition = selectedPosition
            selectedPosition = position
            if (oldPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(oldPosition)
            }
            if (selectedPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedPosition)
            }
            onSelectionChanged?.invoke()
        }
    }
}
