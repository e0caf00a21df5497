/*
 * Shows store products in a RecyclerView as cards of three registered view types: 1 for avatar
 * frames, 2 for cars and 3 for other gifts. The type of each row comes from its model's itemType.
 * Each onBind fills the card from the matching bean on the model, sets the price or a not-for-sale
 * label, and picks the selected or normal background by comparing the row position with
 * selectedPosition. A tap calls setSelectedPosition, which updates that shared field and notifies
 * the old and new rows so both rebind. The avatar frame's SVGA animation starts when a card is
 * attached to the window and stops when its holder is recycled.
 */
package com.zallatix.live.ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnItemViewTypeListener
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemStoreProductAvatarFrameBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemStoreProductCarBinding
import com.zallatix.live.common.tools.DESTools
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.model.StoreProductModel
import com.opensource.svgaplayer.SVGAImageView

/**
 * mContext is handed to every holder and used for image loading and string lookup, while onCreate
 * inflates with the context the library passes in.
 */
class StoreProductAdapter(val mContext: Context) :
    BaseMultiItemAdapter<StoreProductModel>() {

    /**
     * Holds the adapter position of the highlighted card, or NO_POSITION (-1) before any tap; the
     * private setter means only setSelectedPosition changes it.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    init {
        // 头像框
        addItemType(1,
            object : OnMultiItemAdapterListener<StoreProductModel, AvatarVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AvatarVH {
                    // Inflates with attachToParent false because RecyclerView adds the item view
                    // to its parent itself.
                    return AvatarVH(
                        ItemStoreProductAvatarFrameBinding.inflate(
                            LayoutInflater.from(context),
                            parent, false
                        ), mContext
                    )
                }

                override fun onBind(holder: AvatarVH, position: Int, item: StoreProductModel?) {
                    // Read on every bind, so a rebind after notifyItemChanged picks up the new
                    // selection.
                    val isSelected = position == selectedPosition

                    // A model without an avatarFrameBean leaves the card's views as a recycled
                    // holder last had them; only the click listener below is set.
                    item?.avatarFrameBean?.let { bean ->
                        val decryptedUrl = DESTools.DESAndBase64Decrypt(
                            bean.animationSVGAUrl,
                            "YOUR_DES_KEY"
                        )

                        val context = holder.context
                        val binding = holder.binding
                        // A null or empty decryption result falls back to the static image.
                        // Otherwise any running animation is stopped before the decrypted URL is
                        // loaded into the same view; onViewAttachedToWindow starts it again.
                        if (decryptedUrl.isNullOrEmpty()) {
                            ImageTools.loadImage(context, binding.ivSvga, bean.staticUrl, null)
                        } else {
                            binding.ivSvga.stopAnimation()
                            ImageTools.loadImage(context, binding.ivSvga, decryptedUrl, null)
                        }

                        binding.tvName.text = bean.avatarFrameName

                        // For sale: the coin icon is shown and pricePerDay is formatted through
                        // store_price_per_day. Not for sale: the icon is hidden and not_for_sale
                        // is shown instead.
                        if (bean.allowBuy) {
                            binding.ivPriceCoin.visibility = View.VISIBLE
                            binding.tvPrice.text = context.getString(
                                R.string.store_price_per_day,
                                bean.pricePerDay.toString()
                            )
                        } else {
                            binding.ivPriceCoin.visibility = View.GONE
                            binding.tvPrice.text = context.getString(R.string.not_for_sale)
                        }
                        // The price row is made visible in both branches, whatever its state was
                        // before.
                        binding.llPrice.visibility = View.VISIBLE

                        // 设置背景
                        val bgRes = if (isSelected) {
                            R.drawable.bg_store_product_card_selected
                        } else {
                            R.drawable.bg_store_product_card
                        }
                        binding.root.setBackgroundResource(bgRes)
                    }

                    // Set outside the let, so a row is selectable even when its bean is null; the
                    // position is the one captured when the row was bound.
                    holder.itemView.setOnClickListener {
                        setSelectedPosition(position)
                    }
                }
            })

        // 汽车
        addItemType(2,
            object : OnMultiItemAdapterListener<StoreProductModel, CarVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CarVH {
                    return CarVH(
                        ItemStoreProductCarBinding.inflate(
                            LayoutInflater.from(context),
                            parent, false
                        ), mContext
                    )
                }

                override fun onBind(holder: CarVH, position: Int, item: StoreProductModel?) {
                    val isSelected = position == selectedPosition

                    // Car cards show the play icon over a static picture, and the price follows
                    // the same rule as avatar frames.
                    item?.carBean?.let {
                        val binding = holder.binding
                        binding.ivPlay.visibility = View.VISIBLE
                        ImageTools.loadImage(holder.context, binding.ivPic, it.staticUrl, null)
                        binding.tvName.text = it.carName

                        if (it.allowBuy) {
                            binding.ivPriceCoin.visibility = View.VISIBLE
                            binding.tvPrice.text = holder.context.getString(
                                R.string.store_price_per_day,
                                it.pricePerDay.toString()
                            )
                        } else {
                            binding.ivPriceCoin.visibility = View.GONE
                            binding.tvPrice.text = holder.context.getString(R.string.not_for_sale)
                        }
                        binding.llPrice.visibility = View.VISIBLE

                        // 设置背景
                        val bgRes = if (isSelected) {
                            R.drawable.bg_store_product_card_selected
                        } else {
                            R.drawable.bg_store_product_card
                        }
                        binding.root.setBackgroundResource(bgRes)
                    }

                    holder.itemView.setOnClickListener {
                        setSelectedPosition(position)
                    }
                }
            })

        // 其他礼物
        addItemType(3,
            object : OnMultiItemAdapterListener<StoreProductModel, OtherVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): OtherVH {
                    // Other gifts reuse the car card layout; onBind hides ivPlay so these cards
                    // differ from car cards.
                    return OtherVH(
                        ItemStoreProductCarBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        ), mContext
                    )
                }

                override fun onBind(holder: OtherVH, position: Int, item: StoreProductModel?) {
                    val isSelected = position == selectedPosition

                    item?.otherGiftBean?.let {
                        val binding = holder.binding

                        binding.ivPlay.visibility = View.GONE
                        ImageTools.loadImage(holder.context, binding.ivPic, it.giftUrl, null)
                        binding.tvName.text = it.giftName

                        if (it.allowBuy) {
                            binding.ivPriceCoin.visibility = View.VISIBLE
                            // Unlike the other two types, the price is shown as the raw number,
                            // without the per-day string.
                            binding.tvPrice.text = it.price.toString()
                        } else {
                            binding.ivPriceCoin.visibility = View.GONE
                            binding.tvPrice.text = holder.context.getString(R.string.not_for_sale)
                        }
                        binding.llPrice.visibility = View.VISIBLE

                        // 设置背景
                        val bgRes = if (isSelected) {
                            R.drawable.bg_store_product_card_selected
                        } else {
                            R.drawable.bg_store_product_card
                        }
                        binding.root.setBackgroundResource(bgRes)
                    }

                    holder.itemView.setOnClickListener {
                        setSelectedPosition(position)
                    }
                }
            })

        // The view type is read from each model's itemType, so it must be 1, 2 or 3 to match a
        // type registered above.
        onItemViewType { position, list ->
            list[position].itemType
        }
    }

    /**
     * Each holder keeps its view binding and the adapter's context so onBind can reach both.
     */
    class AvatarVH(val binding: ItemStoreProductAvatarFrameBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)

    class CarVH(val binding: ItemStoreProductCarBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)

    class OtherVH(val binding: ItemStoreProductCarBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)

    // 提取公共的 SVGA 启动逻辑
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        /**
         * The safe call skips any holder whose layout has no view with id ivSvga, so only cards
         * with that view start animating.
         */
        val svgaImageView = holder.itemView.findViewById<SVGAImageView>(R.id.ivSvga)
        svgaImageView?.startAnimation()
    }

    // 提取公共的 SVGA 停止逻辑
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stopping on recycle keeps a holder from animating while it waits in the pool for a new
        // row.
        val svgaImageView = holder.itemView.findViewById<SVGAImageView>(R.id.ivSvga)
        svgaImageView?.stopAnimation()
    }

    // 设置选中状态
    fun setSelectedPosition(position: Int) {
        // A tap on the row that is already selected changes nothing, so a second tap never clears
        // the selection.
        if (position != selectedPosition) {
            // Example: selectedPosition 2, tap on row 5. previousSelected becomes 2 and
            // selectedPosition becomes 5, then rows 2 and 5 are both notified. Row 2 rebinds with
            // the normal background and row 5 with the selected one.
            val previousSelected = selectedPosition
            selectedPosition = position

            // On the first selection there is no previous row, so notifying -1 is skipped.
            if (previousSelected != RecyclerView.NO_POSITION) {
                notifyItemChanged(previousSelected)
            }
            // Guards a call with NO_POSITION, which would otherwise clear the selection with
            // nothing to refresh.
            if (selectedPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedPosition)
            }
        }
    }
}
