/*
 * A single entry banner row: it inflates a background SVGA view, an avatar, a name and an info
 * container, and it holds the busy flag and the animator set that EnterRoomManager drives. Its
 * companion object keeps a shared video cache and a URL-keyed list of waiting callbacks.
 * dispatchPendingLoad drains that list for one URL, and bindEntryVideo applies a result only while
 * the background's tag still matches that URL.
 */
package com.zallatix.live.ui.chatroom.views.entry

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.EntryVideoCache
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

class RoomEntryFloatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val entryBgView: SVGAImageView
    val entryAvatarView: ImageView
    val entryUserNameView: TextView
    val entryUserInfoLayout: FrameLayout
    /**
     * 0 means idle and is what firstIdleView looks for; EnterRoomManager sets 1 while the row is
     * animating.
     */
    var status = 0
    var animSet: AnimatorSet? = null
    var entryAnimListener: EntryAnimListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_entry_item, this)
        entryBgView = view.findViewById(R.id.ivEntryBg)
        entryAvatarView = view.findViewById(R.id.ivEntryAvatar)
        entryUserNameView = view.findViewById(R.id.tvEntryUserName)
        entryUserInfoLayout = view.findViewById(R.id.rlEnterUserInfo)
    }

    fun bindEntryVideo(svgaUrl: String, videoItem: SVGAVideoEntity) {
        // The tag comparison uses equals, so a cleared or different tag drops the video.
        if (entryBgView.tag != svgaUrl) return
        entryBgView.setImageDrawable(SVGADrawable(videoItem, SVGADynamicEntity()))
        entryBgView.setVisibility(View.VISIBLE)
        entryBgView.startAnimation()
    }

    override fun onDetachedFromWindow() {
        // Clearing the tag makes any download that finishes after detach a no-op in
        // bindEntryVideo.
        entryBgView.setTag(null)
        entryBgView.stopAnimation(true)
        entryBgView.setImageDrawable(null)
        entryBgView.setVisibility(View.INVISIBLE)
        super.onDetachedFromWindow()
    }

    fun setAnimationListener(entryAnimListener: EntryAnimListener?) {
        this.entryAnimListener = entryAnimListener
    }

    interface EntryAnimListener {
    }

    companion object {
        @JvmField
        val entryVideoCache = EntryVideoCache(15, 1)

        // Callbacks waiting for an entry video that is already being downloaded, keyed by URL.
        @JvmField
        val pendingEntryLoads = LinkedHashMap<String, MutableList<(SVGAVideoEntity?) -> Unit>>()

        /**
         * Removes the entry under the lock but calls the listeners outside it, so a listener can
         * start a new load; an unknown URL calls nothing.
         */
        fun dispatchPendingLoad(svgaUrl: String, videoItem: SVGAVideoEntity?) {
            val listeners = synchronized(pendingEntryLoads) {
                pendingEntryLoads.remove(svgaUrl).orEmpty()
            }
            for (listener in listeners) {
                // An exception from one listener is swallowed so the remaining listeners still
                // run.
                try {
                    listener(videoItem)
                } catch (_: Exception) {
                }
            }
        }
    }
}
