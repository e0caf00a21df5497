/*
 * Runs the entry banners shown when users join a room: startAnim takes each RoomEntryMember,
 * claims an idle row from a RoomEntryFloatView, fills in avatar, name and an optional SVGA
 * background, then slides the row in, holds it, nudges it and slides it out. isCanRun admits a
 * task only while the stored floating-entry flag is on and a row is idle. A row is marked busy
 * with status 1 when claimed and freed with status 0 when its animation set ends, which is also
 * when notifyTaskEnd reports the entry as done. SVGA videos are shared through
 * RoomEntryFloatItemView's static cache, and downloads of the same URL are merged through its
 * pending-load map.
 */
package com.zallatix.live.ui.chatroom.views.entry

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.animation.BaseAnimEntity
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.ui.chatroom.BaseRoomAnimationScheduler
import com.zallatix.live.ui.chatroom.RoomEntryMember
import com.zallatix.live.ui.home.game.HomeGameFragment
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.isRight2Left

/**
 * The constructor arguments go straight to the base scheduler; this class also registers itself as
 * the rows' EntryAnimListener.
 */
class EnterRoomManager(
    activity: AppCompatActivity,
    type: Int,
    tagName: String,
    parent: HomeGameFragment,
    isTest: Boolean,
    maxTask: Int,
    frameLayout: View) : BaseRoomAnimationScheduler(activity, type, tagName, parent, isTest, maxTask, frameLayout),
    RoomEntryFloatItemView.EntryAnimListener {

    /**
     * Set only by lazyInitView; while it is null, startAnim ends the current tasks instead of
     * showing anything.
     */
    var mEntryView: RoomEntryFloatView? = null

    /**
     * With SPUtils' default of false, a missing flag counts as disabled, and a task is also
     * refused when every row is busy.
     */
    override fun isCanRun(obj: Any?): Boolean {
        if (!SPUtils.getInstance().getBoolean("global_effect_entry_floating")) {
            return false
        }
        val floatView = mFrameLayout as RoomEntryFloatView?
        if (floatView == null || floatView.firstIdleView() == null) {
            return false
        }

        return true
    }

    /**
     * A safe cast, so a view of another type sets mFrameLayout to null and leaves mEntryView as it
     * was.
     */
    override fun lazyInitView(curView: View?) {
        val floatView = curView as? RoomEntryFloatView
        mFrameLayout = floatView

        if (floatView != null) {
            mEntryView = floatView
            mEntryView?.setAnimationListener(this)
        }
    }

    override fun startAnim(call: AppCompatActivity, data: BaseAnimEntity, parentView: ViewGroup): Boolean {
        val anim = data as RoomEntryMember

        if (!SPUtils.getInstance().getBoolean("global_effect_entry_floating")) {
            // Ends every tracked task before declining, so the queue does not wait on entries that
            // will never animate.
            var i = 0
            while (i < getCurTasks().size) {
                notifyTaskEnd(getCurTasks()[i])
                i++
            }
            return false
        }

        mEntryView?.let {
            it.visibility = View.VISIBLE
        } ?: run {
            var i = 0
            while (i < getCurTasks().size) {
                notifyTaskEnd(getCurTasks()[i])
                i++
            }
            return false
        }

        mEntryView?.let {
            val floatItemView = it.firstIdleView()
            floatItemView?.let {
                // Marks the row busy so firstIdleView skips it until the animation-end listener
                // sets it back to 0.
                it.status = 1
            }

            floatItemView?.let { item ->
                item.layoutDirection = View.LAYOUT_DIRECTION_LTR
                item.textDirection = View.TEXT_DIRECTION_LTR
                item.translationX = 0f
                item.alpha = 1f
                // Kept invisible while being filled; it only becomes visible just before the
                // animation set starts.
                item.visibility = View.INVISIBLE

                item.entryUserInfoLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
                item.entryUserInfoLayout.textDirection = View.TEXT_DIRECTION_LTR
                val svgaUrl = anim.entranceFloatUrl
                // The URL tag lets bindEntryVideo drop a late download if this row has since been
                // reused for another URL or detached.
                item.entryBgView.setTag(svgaUrl)
                // Clears any background left from the row's previous entry, so a stale video never
                // shows under the new user.
                item.entryBgView.stopAnimation(true)
                item.entryBgView.setImageDrawable(null)
                item.entryBgView.setVisibility(View.INVISIBLE)
                // A blank URL leaves the background hidden and shows only avatar and name.
                if (svgaUrl.isNotBlank()) {
                    val cachedVideo = synchronized(RoomEntryFloatItemView.entryVideoCache) {
                        RoomEntryFloatItemView.entryVideoCache[svgaUrl] as? SVGAVideoEntity
                    }
                    if (cachedVideo != null) {
                        item.bindEntryVideo(svgaUrl, cachedVideo)
                    } else {
                        // A null result means the download failed, and the background then simply
                        // stays hidden.
                        val listener: (SVGAVideoEntity?) -> Unit = { videoItem ->
                            if (videoItem != null) {
                                item.bindEntryVideo(svgaUrl, videoItem)
                            }
                        }
                        // Only the first request for a URL starts the download; later ones wait for it.
                        val shouldStart = synchronized(RoomEntryFloatItemView.pendingEntryLoads) {
                            val listeners = RoomEntryFloatItemView.pendingEntryLoads[svgaUrl]
                            if (listeners != null) {
                                listeners.add(listener)
                                false
                            } else {
                                RoomEntryFloatItemView.pendingEntryLoads[svgaUrl] = mutableListOf(listener)
                                true
                            }
                        }
                        if (shouldStart) {
                            try {
                                // Runs only for the first request of a URL; every waiting
                                // listener, including this one, is served by dispatchPendingLoad.
                                val parser = SVGAParser(item.context.applicationContext)
                                parser.decodeFromURL(
                                    URL(svgaUrl),
                                    object : SVGAParser.ParseCompletion {
                                        override fun onComplete(videoItem: SVGAVideoEntity) {
                                            // Caching before dispatching means a request arriving
                                            // once the pending entry is gone finds the video in
                                            // the cache.
                                            RoomEntryFloatItemView.entryVideoCache.put(svgaUrl, videoItem)
                                            RoomEntryFloatItemView.dispatchPendingLoad(svgaUrl, videoItem)
                                        }

                                        override fun onError() {
                                            RoomEntryFloatItemView.dispatchPendingLoad(svgaUrl, null)
                                        }
                                    },
                                )
                            } catch (_: Exception) {
                                // Covers a malformed URL or a parser that throws; dispatching null
                                // clears the pending entry so a later entry can try again.
                                RoomEntryFloatItemView.dispatchPendingLoad(svgaUrl, null)
                            }
                        }
                    }
                }

                item.entryUserInfoLayout.setVisibility(View.VISIBLE)

                item.entryAvatarView.let { v ->
                    ImageTools.loadCircleImage(
                        item.context,
                        v,
                        anim.avatar,
                        R.mipmap.ic_avatar_default
                    )
                    v.visibility = View.VISIBLE
                }

                item.entryUserNameView.let { v ->
                    v.textDirection = View.TEXT_DIRECTION_LTR
                    v.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    v.setVipGradientName(anim.nickname, anim.vipLevel)
                    v.visibility = View.VISIBLE
                }

            }


            floatItemView?.apply {
                // Stops any earlier set still attached to this row before a new one replaces it.
                animSet?.cancel()

                val isRTL = isRight2Left()
                // Here parent is the row's own parent view; the screen width is used when that
                // view is missing or not yet laid out.
                val screenWidth = (parent as? android.view.View)?.width?.takeIf { it > 0 } ?: ScreenUtils.getScreenWidth()
                // Uses the laid-out width, else an unconstrained measure, else 228 dp.
                val width = width.takeIf { it > 0 } ?: run {
                    if (measuredWidth <= 0) {
                        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    }
                    measuredWidth.takeIf { w -> w > 0 } ?: dip2px(228f)
                }
                val endMarginPx = dip2px(9f)
                // Example: with parent width 1080, row width 600, and dip2px giving 27 for 9 and
                // 60 for 20, LTR goes 1080 to 27 to 87 to -600 and RTL goes -600 to 453 to 393 to
                // 1080.
                val fromX = if (isRTL) -width.toFloat() else screenWidth.toFloat()
                val stayX = if (isRTL) screenWidth - width - endMarginPx.toFloat() else endMarginPx.toFloat()
                val slideRight = dip2px(20f)
                val leaveX = if (isRTL) stayX - slideRight else stayX + slideRight
                val exitX = if (isRTL) screenWidth.toFloat() else -width.toFloat()

                val amin1 = ObjectAnimator.ofFloat(this, "translationX", fromX, stayX).setDuration(560)
                amin1.interpolator = LinearInterpolator()
                // Animates from stayX to stayX, which acts as a 2000 ms hold in place.
                val amin2  = ObjectAnimator.ofFloat(this, "translationX", stayX, stayX).setDuration(2000)
                amin2.interpolator = LinearInterpolator()
                val amin3 = ObjectAnimator.ofFloat(this, "translationX", stayX, leaveX).setDuration(100)
                amin3.interpolator = LinearInterpolator()
                val amin4 = ObjectAnimator.ofFloat(this, "translationX", leaveX, exitX).setDuration(300)
                amin4.interpolator = LinearInterpolator()
                val animSet = AnimatorSet()
                // Chains the steps in order: enter 560 ms, hold 2000 ms, nudge 100 ms, exit 300
                // ms, about 2960 ms in all.
                animSet.play(amin2).after(amin1)
                animSet.play(amin3).after(amin2)
                animSet.play(amin4).after(amin3)
                animSet.playTogether(amin1)
                // Keeps a reference to the row for the listener, whose own receiver is the
                // adapter.
                val item = this
                animSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Frees the item for firstIdleView and ends this task.
                        item.status = 0
                        item.visibility = View.INVISIBLE
                        notifyTaskEnd(anim)
                    }
                })
                // Stored on the row so the next use of this row can cancel it.
                this.animSet = animSet
                visibility = View.VISIBLE
                animSet.start()
            }

        }


        // True once the banner is set up; the task ends later through notifyTaskEnd in the
        // listener.
        return true
    }
}
