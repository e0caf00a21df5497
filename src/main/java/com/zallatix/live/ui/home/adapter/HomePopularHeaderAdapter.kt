package com.zallatix.live.ui.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomePopularBannerBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomePopularRankCategoriesBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomePopularTopBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomeRankRoomCardBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView
import com.zallatix.live.dto.HomeRoomBean
import com.zallatix.live.dto.BannerBean
import com.zallatix.live.dto.RKDataItem
import com.zallatix.live.dto.score
import com.zallatix.live.manager.JumpManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.rk.RKActivity
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import java.util.concurrent.ConcurrentHashMap

class HomePopularHeaderAdapter : BaseMultiItemAdapter<PopularRoomItem>() {
    companion object {
        /**
         * Decoded frames are shared by every adapter instance and keyed by asset file name.
         * Nothing here removes an entry, so each file is decoded at most once per successful load.
         */
        private val rankSvgaCache = ConcurrentHashMap<String, SVGAVideoEntity>()
        /**
         * If a file name has an entry here, a decode for it is in flight. The list holds every
         * view waiting on that decode.
         */
        private val rankSvgaLoadingCallbacks = ConcurrentHashMap<String, MutableList<(SVGAVideoEntity?) -> Unit>>()

        internal fun applyRankFrame(
            view: SVGAImageView,
            fileName: String,
            entity: SVGAVideoEntity,
        ) {
            // The tag records the file the view was last bound to. If the view was rebound to
            // another rank while decoding ran, this result is stale and must not overwrite it.
            if (view.tag != fileName) return
            if (view.visibility != View.VISIBLE) return

            // A loop count of 0 makes SVGA play the frame endlessly.
            view.loops = 0
            view.setImageDrawable(SVGADrawable(entity))
            view.startAnimation()
        }

        fun bindRankCategoryAvatar(avatarView: AvatarFrameView, item: RKDataItem?) {
            avatarView.setAvatarFrame(
                item?.avatarUrl,
                item?.avatarFrameId,
                R.mipmap.ic_avatar_default
            )
        }

        private fun notifyRankFrameLoaded(fileName: String, entity: SVGAVideoEntity?) {
            // The list is removed under the same lock used to register callbacks. A later request
            // then either joins this list before removal or starts a fresh decode. The callbacks
            // run outside the lock.
            val callbacks = synchronized(rankSvgaLoadingCallbacks) {
                rankSvgaLoadingCallbacks.remove(fileName).orEmpty()
            }
            callbacks.forEach { callback -> callback(entity) }
        }

        /**
         * This resumes frames stopped in onViewRecycled. If the drawable was cleared, it is
         * rebuilt from the cache using the tag. It does nothing when the frame is not cached yet,
         * because the pending decode will apply it.
         */
        private fun restartRankFrameIfNeeded(view: SVGAImageView) {
            val wasVisible = view.visibility == View.VISIBLE
            if (!wasVisible) return

            if (view.drawable == null) {
                val fileName = view.tag as? String ?: return
                val entity = rankSvgaCache[fileName] ?: return
                view.loops = 0
                view.setImageDrawable(SVGADrawable(entity))
            }
            view.startAnimation()
        }

        fun restartTopRoomRankFrames(vh: TopRoomVH) {
            restartRankFrameIfNeeded(vh.vb.rankRoom2.svgaRankFrame)
            restartRankFrameIfNeeded(vh.vb.rankRoom1.svgaRankFrame)
            restartRankFrameIfNeeded(vh.vb.rankRoom3.svgaRankFrame)
        }
    }

    class BannerVH(val vb: ItemHomePopularBannerBinding) : RecyclerView.ViewHolder(vb.root) {
        /**
         * This keeps a copy of the last bound list. Unchanged data then skips rebuilding the
         * banner adapter, which would reset the banner's position.
         */
        var boundBanners: List<*> = emptyList<Any>()
    }

    class TopRoomVH(val vb: ItemHomePopularTopBinding) : RecyclerView.ViewHolder(vb.root)

    class RankCategoriesVH(val vb: ItemHomePopularRankCategoriesBinding) : RecyclerView.ViewHolder(vb.root)

    init {
        addItemType(
            0,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<PopularRoomItem, BannerVH> {
                override fun onBind(holder: BannerVH, position: Int, item: PopularRoomItem?) {
                    val vh = holder
                    val banners = item?.banners ?: emptyList()
                    val vb = vh.vb
                    if (vh.boundBanners != banners) {
                        // A copy is stored so later changes to the item's list still compare as
                        // different.
                        vh.boundBanners = banners.toList()
                        vb.banner
                            .setAdapter(HomeBannerImageAdapter(banners))
                            .setOnBannerListener { data, _ -> onHomeBannerClick(vh.itemView.context, data as BannerBean?) }

                        vb.banner.setIndicator(CircleIndicator(vb.root.context))
                        vb.banner.setIndicatorWidth(BannerUtils.dp2px(8f),BannerUtils.dp2px(8f))
                        vb.banner.setIndicatorHeight(BannerUtils.dp2px(8f))
                        vb.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                        vb.banner.setIndicatorNormalColorRes(R.color.color_white_30)
                        vb.banner.setIndicatorSelectedColorRes(R.color.color_white)
                        vb.banner.setIndicatorMargins(IndicatorConfig.Margins(0,0,BannerUtils.dp2px(12f),BannerUtils.dp2px(8f)))
                    }
                    // These settings are applied on every bind. Auto-looping every 5000 ms only
                    // happens with more than one banner.
                    vb.banner.setUserInputEnabled(true)
                    vb.banner.setLoopTime(5000)
                    vb.banner.isAutoLoop(banners.size > 1)
                    vb.banner.start()
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): BannerVH {
                    val vb = ItemHomePopularBannerBinding.inflate(LayoutInflater.from(context), parent, false)
                    return BannerVH(vb)
                }
            },
        )
        addItemType(
            1,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<PopularRoomItem, TopRoomVH> {
                override fun onBind(holder: TopRoomVH, position: Int, item: PopularRoomItem?) {
                    val vh = holder
                    val top = item?.topRooms ?: emptyList()
                    val vb = vh.vb
                    vb.rankRoomContainer.visibility = View.VISIBLE
                    vb.rankRoomContainer.setOnClickListener { openRankPage(it, 3) }
                    vb.ivMoreRoomRank.setOnClickListener { openRankPage(it, 3) }
                    // With fewer than three rooms, getOrNull yields null. The missing cards then
                    // show the default image and keep their rank frame.
                    val displayTop = top.take(3)
                    // rankRoomN shows rank N, so index 1 goes to rankRoom2.
                    bindTopRoomCard(vb.rankRoom2, displayTop.getOrNull(1), rank = 2)
                    bindTopRoomCard(vb.rankRoom1, displayTop.getOrNull(0), rank = 1)
                    bindTopRoomCard(vb.rankRoom3, displayTop.getOrNull(2), rank = 3)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): TopRoomVH {
                    val vb = ItemHomePopularTopBinding.inflate(LayoutInflater.from(context), parent, false)
                    return TopRoomVH(vb)
                }
            },
        )
        addItemType(
            5,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<PopularRoomItem, RankCategoriesVH> {
                override fun onBind(holder: RankCategoriesVH, position: Int, item: PopularRoomItem?) {
                    val vh = holder
                    val vb = vh.vb
                    bindRankCategoryAvatars(
                        vb.ivWealthRank2,
                        vb.ivWealthRank1,
                        vb.ivWealthRank3,
                        item?.wealthRanks ?: emptyList(),
                    )
                    bindRankCategoryAvatars(
                        vb.ivCharmRank2,
                        vb.ivCharmRank1,
                        vb.ivCharmRank3,
                        item?.charmRanks ?: emptyList(),
                    )
                    bindRankCategoryAvatars(
                        vb.ivGameRank2,
                        vb.ivGameRank1,
                        vb.ivGameRank3,
                        item?.gameRanks ?: emptyList(),
                    )
                    vb.cardWealthRank.setOnClickListener { openRankPage(it, 1) }
                    vb.cardCharmRank.setOnClickListener { openRankPage(it, 2) }
                    vb.cardGameRank.setOnClickListener { openRankPage(it, 4) }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): RankCategoriesVH {
                    val vb =
                        ItemHomePopularRankCategoriesBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false,
                        )
                    return RankCategoriesVH(vb)
                }
            },
        )
        /**
         * An item's itemType must be one of the registered types 0, 1 or 5.
         */
        onItemViewType { position, list -> list[position].itemType }
    }

    /** Opens the tapped banner's target link. */
    private fun onHomeBannerClick(context: Context, data: BannerBean?) {
        JumpManager.onJump(context, data?.jumpUri)
    }

    /** Opens the rankings on the tapped card's tab: 1 wealth, 2 charm, 3 room, 4 game. */
    private fun openRankPage(view: View, rankType: Int) {
        view.context.startActivity(
            Intent(view.context, RKActivity::class.java).putExtra("initial_rank_type", rankType)
        )
    }

    // Shows the top three entries sorted by rank; the first place sits in the middle view.
    private fun bindRankCategoryAvatars(
        second: AvatarFrameView,
        first: AvatarFrameView,
        third: AvatarFrameView,
        list: List<RKDataItem>
    ) {
        // Kotlin's sortedWith is stable, so entries with equal scores keep their incoming order.
        val topThree = list.sortedWith(
            compareByDescending<RKDataItem> { it.score() }
        ).take(3)

        bindRankCategoryAvatar(second, topThree.getOrNull(1))

        bindRankCategoryAvatar(first, topThree.getOrNull(0))

        bindRankCategoryAvatar(third, topThree.getOrNull(2))
    }

    fun bindTopRoomCard(
        binding: ItemHomeRankRoomCardBinding,
        bean: HomeRoomBean?,
        rank: Int,
    ) {
        if (bean == null) {
            binding.ivAvatar.setImageResource(R.mipmap.ic_room_def)
        } else {
            ImageTools.loadImageWithDef(
                context,
                binding.ivAvatar,
                bean.avatar,
                R.mipmap.ic_room_def,
                12,
            )
        }
        val frameView = binding.svgaRankFrame
        val frameFileName = when (rank) {
            1 -> "top1room.svga"
            2 -> "top2room.svga"
            3 -> "top3room.svga"
            else -> null
        }
        // Fast path: this view already holds the drawable for this file, so it only needs to be
        // visible and running.
        if (frameFileName != null && frameView.tag == frameFileName && frameView.drawable != null) {
            frameView.visibility = View.VISIBLE
            frameView.startAnimation()
        } else {
            // The tag is set before any load, so callbacks for a previously bound file are ignored
            // by applyRankFrame.
            frameView.tag = frameFileName
            frameView.scaleX = 1f
            frameView.scaleY = 1f
            // Only a rank outside 1..3 reaches here. The frame is cleared and hidden.
            if (frameFileName == null) {
                frameView.stopAnimation(true)
                frameView.setImageDrawable(null)
                frameView.visibility = View.GONE
            } else {
                frameView.visibility = View.VISIBLE
                rankSvgaCache[frameFileName]?.let { entity ->
                    applyRankFrame(frameView, frameFileName, entity)
                } ?: run {
                    // On a failed decode (null), the frame stays empty. The pending list has been
                    // removed, so the next bind retries the decode.
                    val callback: (SVGAVideoEntity?) -> Unit = { entity ->
                        if (entity != null) {
                            applyRankFrame(frameView, frameFileName, entity)
                        }
                    }
                    // Only the first request for a file starts decoding; later ones wait for its result.
                    val shouldStartLoading = synchronized(rankSvgaLoadingCallbacks) {
                        // The result is true when a decode for this file is already pending and
                        // the callback only joins it.
                        val callbacks = rankSvgaLoadingCallbacks[frameFileName]
                        if (callbacks != null) {
                            callbacks += callback
                            true
                        } else {
                            rankSvgaLoadingCallbacks[frameFileName] = mutableListOf(callback)
                            false
                        }
                    }

                    if (!shouldStartLoading) {
                        try {
                            SVGAParser(context.applicationContext)
                                .decodeFromAssets(
                                    frameFileName,
                                    object : SVGAParser.ParseCompletion {
                                        override fun onComplete(videoItem: SVGAVideoEntity) {
                                            // The entity is cached before callbacks run, so binds
                                            // and restarts after this point take the cached path.
                                            rankSvgaCache[frameFileName] = videoItem
                                            notifyRankFrameLoaded(frameFileName, videoItem)
                                        }

                                        override fun onError() {
                                            notifyRankFrameLoaded(frameFileName, null)
                                        }
                                    },
                                )
                        } catch (e: Exception) {
                            notifyRankFrameLoaded(frameFileName, null)
                        }
                    }
                }
            }
        }
        // The listener is replaced on every bind. A card with no room ignores clicks.
        binding.cardRoot.setOnClickListener { view ->
            bean?.let { AudioRoomActivity.start(view.context, it) }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is TopRoomVH) {
            // The restart is posted so it runs after the attach finishes. It resumes frames
            // stopped when the holder was recycled.
            holder.itemView.post { restartTopRoomRankFrames(holder) }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TopRoomVH) {
            // Only playback stops here. The drawable and tag stay, so a rebind with the same file
            // can take the fast path.
            holder.vb.rankRoom2.svgaRankFrame.stopAnimation()
            holder.vb.rankRoom1.svgaRankFrame.stopAnimation()
            holder.vb.rankRoom3.svgaRankFrame.stopAnimation()
        }
        super.onViewRecycled(holder)
    }
}
