/*
 * Shows a round avatar image with an optional frame drawn over it by the tagged SVGA view.
 * setAvatarFrame loads the head picture, sizes the inner container smaller than the view, and
 * looks the frame id up in AvatarFrameManager. It then reuses a drawable kept on the bean, plays
 * an SVGA file, or hands a static url to Glide. SVGA files go through a shared memory LRU, then a
 * disk LRU, then the network, read on one background thread. The view's myTag holds the url being
 * loaded, so callbacks for an older url are dropped.
 */
package com.zallatix.live.common.widgets.cls.avatar

import android.content.Context
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.disklrucache.DiskLruCache
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.widgets.cls.SvgaViewWithTag
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors
import java.util.function.Consumer

class AvatarFrameView : ConstraintLayout {
    private val TAG = "AvatarFrameView"

    /**
     * When true, the constructor, onSizeChanged and setAvatarFrame skip their own calls to
     * setDefaultWH, so the container keeps its layout size.
     */
    private var isNotAdjust = true

    /**
     * Fixed container size in pixels from the attributes; when above 0 it wins over any size
     * computed in setDefaultWH.
     */
    private val mImageWidth: Int
    private val mImageHeight: Int
    /**
     * Fallback view size used before measuring: the same attributes read as layout dimensions,
     * 40dp when absent.
     */
    private val mWidth: Int
    private val mHeight: Int

    val svgaTagView: SvgaViewWithTag
    private val avatarFrameLayout: AvatarFrameViewLayout
    private val imgvHead: ImageView

    /**
     * Chosen by setAvatarFrame (true when no frame is shown) and reused by onSizeChanged, so a
     * resize keeps the same ratio.
     */
    private var useFullAvatarSize = false

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.avatar_frame)
        mImageWidth =
            attributes.getDimensionPixelOffset(R.styleable.avatar_frame_image_width, 0)
        mImageHeight =
            attributes.getDimensionPixelOffset(R.styleable.avatar_frame_image_height, 0)
        // Example: with image_width unset, mImageWidth is 0 and mWidth is 40dp in pixels, so the
        // container gets 40dp*100/140.
        mWidth = attributes.getLayoutDimension(
            R.styleable.avatar_frame_image_width,
            40f.dip2px()
        )
        mHeight = attributes.getLayoutDimension(
            R.styleable.avatar_frame_image_height,
            40f.dip2px()
        )
        isNotAdjust = attributes.getBoolean(R.styleable.avatar_frame_not_adjust, false)
        attributes.recycle()

        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_avatar_frame_view, this)
        svgaTagView =
            view.findViewById(R.id.svgaView)
        avatarFrameLayout =
            view.findViewById(R.id.avatar_container)
        imgvHead = view.findViewById(R.id.ivLayoutAvatar)

        if (!isNotAdjust) {
            setDefaultWH(mWidth, mHeight, false)
        }
    }

    /**
     * Wraps the id, 0 when null, in a new AvatarFrameViewBean and delegates to the bean overload.
     */
    fun setAvatarFrame(url: String?, frameId: Int?, imgId: Int = R.mipmap.ic_avatar_default) {
        setAvatarFrame(url, AvatarFrameViewBean(frameId ?: 0, true), imgId)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Waits for a positive measured size, then recomputes the container with the ratio last
        // chosen by setAvatarFrame.
        if (!isNotAdjust && measuredWidth > 0 && measuredHeight > 0) {
            setDefaultWH(measuredWidth, measuredHeight, useFullAvatarSize)
        }
    }

    /**
     * Binds a head url and a frame; a null or empty url shows imgId instead. A frame is shown only
     * when frameId is positive and AvatarFrameManager has an entry for it, otherwise the frame
     * view is cleared and hidden.
     */
    fun setAvatarFrame(
        url: String?,
        bean: AvatarFrameViewBean?,
        imgId: Int = R.mipmap.ic_avatar_default,
    ) {
        val frameId = bean?.frameId ?: 0
        val hasFrame =
            (frameId > 0 && AvatarFrameManager.avatarFrameMap[frameId] != null)
        if (null != imgvHead) {
            avatarFrameLayout.isVisible = true
            // Without a frame the avatar takes 80% of the view; with a frame it takes 100/140,
            // about 71%.
            useFullAvatarSize = !hasFrame
            if (!isNotAdjust) {
                // Prefers the measured size; before the first layout pass it falls back to the
                // attribute size.
                val w = measuredWidth.let { if (it > 0) it else null } ?: mWidth
                val h = measuredHeight.let { if (it > 0) it else null } ?: mHeight
                if (w > 0 && h > 0) {
                    setDefaultWH(w, h, useFullAvatarSize)
                }
            }
            val value = url
            if (value.isNullOrEmpty()) {
                ImageTools.loadCircleImage(context, imgvHead, null, imgId)
            } else ImageTools.loadCircleImage(context, imgvHead, value)
        }
        val avatarFrame = AvatarFrameManager.avatarFrameMap[frameId]
        if (frameId == 0 || avatarFrame == null) {
            // Clearing the tag makes any pending SVGA or Glide result for an earlier url fail its
            // tag check.
            svgaTagView.myTag = ""
            svgaTagView.stopAnimation()
            svgaTagView.isGone = true
            return
        }
        if (bean != null) {
            // An entry id of 0 drops whatever drawable the bean holds.
            if (avatarFrame.avatarFrameId == 0) bean.drawable = null
            val cachedDrawable = if (avatarFrame.avatarFrameId == bean.frameId) {
                // 已有缓存
                bean.drawable
            } else null
            if (cachedDrawable != null) {
                LogUtils.dTag(TAG, "frame_load_cache")
                // The tag is cleared so a load still running for another url cannot replace this
                // drawable.
                svgaTagView.myTag = ""
                svgaTagView.setImageDrawable(cachedDrawable)
                svgaTagView.isVisible = true
                svgaTagView.startAnimation()
            } else {
                // With the preference off (false when unset), the static url is loaded through the
                // image path instead of the animation.
                val hasEffect = SPUtils.getInstance().getBoolean("global_effect_avatar_frame")
                val loadType = if (hasEffect) avatarFrame.animationType else 0
                val loadUrl = if (hasEffect) avatarFrame.getRealUrl() else avatarFrame.staticUrl

                LogUtils.dTag(TAG, "frame_load_type $loadType, $loadUrl")
                loadUrl?.let { url ->
                    val onLoaded = Consumer<SVGAVideoEntity> { svgaVideoEntity ->
                        LogUtils.dTag(TAG, "frame_load_complete $svgaVideoEntity")
                        val drawable = SVGADrawable(svgaVideoEntity, SVGADynamicEntity())
                        svgaTagView.setImageDrawable(drawable)
                        // Keeps the drawable on the bean, when it allows caching, so the next bind
                        // with this bean takes the cached branch above.
                        if (avatarFrame.avatarFrameId == bean.frameId && bean.cachable) {
                            bean.drawable = drawable
                        }
                        svgaTagView.isVisible = true
                        svgaTagView.startAnimation()
                    }
                    // Type 1 is an SVGA animation, anything else is loaded as an image
                    if (loadType == 1) {
                        if (url.isEmpty()) return@let
                        // The tag is set before any load starts, so results for the previous url
                        // fail the tag checks.
                        svgaTagView.myTag = url
                        svgaTagView.stopAnimation()
                        // The lowercase MD5 hex of the url keys the memory and disk caches and is
                        // passed to the parser.
                        val key = EncryptUtils.encryptMD5ToString(url).lowercase()
                        val cache = svgaMemoryCache[key]
                        if (cache != null) {
                            // A memory hit plays at once on the calling thread.
                            onLoaded.accept(cache)
                        } else {
                            val completion = object : SVGAParser.ParseCompletion {
                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    // Cached even when the tag has changed, so a later bind of
                                    // this url is a memory hit.
                                    svgaMemoryCache.put(key, videoItem)
                                    // Dropped if the view was rebound to another url meanwhile.
                                    if (url == svgaTagView.myTag) onLoaded.accept(videoItem)
                                }

                                override fun onError() {}
                            }
                            // A read that throws IOException is logged and no decode starts, so
                            // onLoaded never runs for that url.
                            svgaFileReader.execute {
                                val bytes = try {
                                    readSvgaFile(url, key)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    null
                                }
                                if (bytes != null) {
                                    SVGAParser.shareParser().decodeFromInputStream(
                                        ByteArrayInputStream(bytes), key, completion, true, key
                                    )
                                }
                            }
                        }
                    } else {
                        // The image path tags the view the same way; PlayHeadAnimListener compares
                        // the tag when Glide delivers.
                        svgaTagView.myTag = url
                        svgaTagView.stopAnimation()
                        val listener = PlayHeadAnimListener(url, this.svgaTagView)
                        // When glideRequestManagerOrNull yields null, the chain stops and no load
                        // starts.
                        ImageTools.glideRequestManagerOrNull(context, svgaTagView)?.load(url)
                            ?.diskCacheStrategy(DiskCacheStrategy.ALL)
                            ?.listener(listener)?.dontAnimate()?.into(svgaTagView)
                        svgaTagView.isVisible = true
                    }
                }
            }
        }

        // Reached only when a frame entry exists, since the no-frame case returned earlier.
        imgvHead?.let {
            avatarFrameLayout.isVisible = true
            ImageTools.loadCircleImage(context, it, url)
        }
    }

    /**
     * Sizes the inner container from a view size: 80% when halfScale, else 100/140, unless a fixed
     * attribute size is set. Example: w = 140 gives 112 with halfScale and 100 without.
     */
    fun setDefaultWH(w: Int, h: Int, halfScale: Boolean = false) {
        (avatarFrameLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            width =
                mImageWidth.takeIf { it > 0 } ?: if (halfScale) (w * 0.8f).toInt() else w * 100 / 140
            height =
                mImageHeight.takeIf { it > 0 } ?: if (halfScale) (h * 0.8f).toInt() else h * 100 / 140
            avatarFrameLayout.layoutParams = this
            // Half the width as radius makes the container a circle when width equals height.
            avatarFrameLayout.setCornerRadius((width / 2).toFloat())
        }
    }

    companion object {
        /** Decoded SVGA frames by the lowercase MD5 of their url. */
        private val svgaMemoryCache = LruCache<String, SVGAVideoEntity>(32)

        /** Reads frame files off the main thread, one at a time. */
        private val svgaFileReader = Executors.newSingleThreadExecutor()

        /** The frame files, opened on first use in svga_avatar_frame under the cache dir. */
        private var svgaDiskCache: DiskLruCache? = null

        /**
         * The frame file's bytes from the disk cache, or else fetched from url and stored there.
         * Runs off the main thread. A disk cache that fails to open is skipped.
         */
        @Throws(IOException::class)
        private fun readSvgaFile(url: String, key: String): ByteArray {
            // Opens the disk cache lazily under the companion lock; a failed open leaves the field
            // null, so this read goes straight to the network and the next one tries to open it
            // again.
            val disk = synchronized(this) {
                svgaDiskCache ?: try {
                    val dir = File(Utils.getApp().cacheDir, "svga_avatar_frame").apply { mkdirs() }
                    // App version 1, one value per entry, 50 MB cap.
                    DiskLruCache.open(dir, 1, 1, 50L * 1024 * 1024).also { svgaDiskCache = it }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }
            // A hit returns the stored bytes; use closes the snapshot.
            disk?.get(key)?.use { return it.getInputStream(0).readBytes() }
            // Network errors propagate as IOException to the executor task.
            val bytes = URL(url).openStream().use { it.readBytes() }
            // edit yields null while another edit of this key is open; the bytes are then returned
            // without being stored.
            disk?.edit(key)?.let { editor ->
                editor.newOutputStream(0).use { it.write(bytes) }
                // Commit publishes the entry so later reads hit the disk cache.
                editor.commit()
            }
            return bytes
        }
    }
}
