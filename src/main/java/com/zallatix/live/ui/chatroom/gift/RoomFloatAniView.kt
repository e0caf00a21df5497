/*
 * A FrameLayout row that shows one gift event: sender, receiver and gift images, a VIP-tinted info
 * bar, and a counter that climbs toward a target count. initLayoutState fills the row from
 * giftModel, and startAnimation slides it in. comboAnimation, comboEndAnim and handleMessage then
 * step the shown count (combo) toward mGiftCount, one step per message 1002. Two Handlers, both
 * calling back into handleMessage, hold the delayed dismiss and combo-check runnables. Every entry
 * point first checks canRunGiftAnimation, so after clearHandler, or once the view is detached,
 * every later call does nothing.
 */
package com.zallatix.live.ui.chatroom.gift

import com.blankj.utilcode.util.ScreenUtils
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.blankj.utilcode.util.Utils
import com.zallatix.live.common.animation.GiftFloatAnimations
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutGiftFloatBinding
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.inVisible
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.WestArabTools
import com.zallatix.live.manager.VipManager
import com.welrenor.x.spedit.view.DpadKeyEvent

import java.util.ArrayList

import com.zallatix.live.common.ext.dip2px

class RoomFloatAniView(mContext: Context, set: AttributeSet?) :
    FrameLayout(mContext, set), Handler.Callback {
    /**
     * Set true by initLayoutState and setCurrentShowStatus(true); cleared by clearHandler.
     */
    var isShowing: Boolean = false

    val vb: LayoutGiftFloatBinding = LayoutGiftFloatBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only clearHandler sets this, and nothing in this class sets it back to false, so a released
     * view stays inert.
     */
    var isReleased: Boolean = false

    interface LeftGiftAnimationStatusListener {
    }

    
    /**
     * The gift being shown; setCurrentStart, getSendGiftTime and setSendGiftTime use it with !!
     * and throw if it is null.
     */
    var giftModel: GiftAnimationModel? = null

    /**
     * When true, setGiftViewEndVisibility(true) hides the view with GONE instead of INVISIBLE.
     */
    var isHideMode: Boolean = false

    /**
     * Count shown so far; comboEndAnim compares it to mGiftCount, and handleMessage adds one to it
     * per 1002 message.
     */
    var combo: Int = 0

    /**
     * Stored by startAnimation; null versus non-null picks the branch in both startAnimation and
     * comboAnimation.
     */
    var anim: DpadKeyEvent? = null

    
    /**
     * Handler(Callback) binds to the constructing thread's Looper, and its messages go to
     * handleMessage; it carries the ComboCheckRunnable.
     */
    var comboHandler: Handler? = Handler(this)
    
    var runnable: ComboCheckRunnable? = null

    /**
     * Every animation and update path gates on this: the view must be unreleased, hold a model,
     * have a parent and be attached to a window.
     */
    fun canRunGiftAnimation(): Boolean {
        return !this.isReleased && this.giftModel != null && getParent() != null && isAttachedToWindow
    }

    /**
     * Marks the view released before cancelling anything, so a callback that still fires fails
     * canRunGiftAnimation and stops.
     */
    fun clearHandler() {
        this.isReleased = true
        clearAnimation()
        animate().cancel()
        if (this.mHandler != null) {
            this.mHandler!!.removeCallbacksAndMessages(null)
            this.mHandler = null
        }
        this.mGiftAnimationListener = null
        if (this.comboHandler != null) {
            this.comboHandler!!.removeCallbacksAndMessages(null)
            this.comboHandler = null
        }
        this.runnable = null
        this.mCurrentAnimRunnable = null
        this.giftModel = null
        this.mIndex = -1
        this.mGiftCount = 0
        // mGiftCount was zeroed on the line above, so this sets combo to 0.
        this.combo = this.mGiftCount
        this.isShowing = false
        this.isHideMode = false
    }

    
     constructor(mContext: Context) : this(mContext, null)

    

    /**
     * With z false, the current count label gets a scale animation; with z true, the labels are
     * shown and comboEndAnim decides what comes next.
     */
    fun comboAnimation(z: Boolean) {
        val animator: Animator
        val vb = this.vb
        // This branch runs when startAnimation was given a null anim.
        if (canRunGiftAnimation()) if (this.anim == null) {
            var giftModel: GiftAnimationModel?
            if (!z) {
                giftModel = this.giftModel
                if (giftModel != null) {
                    // Group combos scale tvComboNum; other gifts scale tvGiftNum.
                    animator = if (giftModel._isGroupCombo) {
                        GiftFloatAnimations.scaleGiftNum(vb.tvComboNum)
                    } else {
                        GiftFloatAnimations.scaleGiftNum(vb.tvGiftNum)
                    }
                    // The listener is tagged 2 here, while the branch for a non-null anim uses 0.
                    animator.addListener(ComboAnimListener(this, 2))
                    animator.start()
                    return
                }
            }
            // Reached when z is true or the model was null on the check above; labels are cleared
            // and shown, then the count is checked again.
            giftModel = this.giftModel
            if (giftModel != null) {
                if (giftModel._isGroupCombo) {
                    vb.tvComboNum.text = ""
                    vb.flCombo.visibility = VISIBLE
                }
                vb.tvGiftNum.text = ""
                vb.tvGiftNum.show()
                comboEndAnim()
            }
        } else {
            // The else branch also runs when canRunGiftAnimation fails, but the repeated check
            // inside then makes it do nothing.
            val animatorSet = AnimatorSet()
            if (canRunGiftAnimation()) {
                // Views are looked up by id here, not through vb, and any missing view silently
                // skips the step.
                val tvGiftNum: TextView? = findViewById(R.id.tvGiftNum)
                if (tvGiftNum != null) {
                    val fl_combo: ViewGroup? = findViewById(R.id.fl_combo)
                    if (fl_combo != null) {
                        val tvComboNum2: TextView? = findViewById(R.id.tvComboNum)
                        if (tvComboNum2 != null) {
                            val giftModel2 = this.giftModel
                            if (giftModel2 != null && canRunGiftAnimation()) {
                                // When z is true the set is started with nothing added, so only
                                // the visibility changes and comboEndAnim take effect.
                                if (z) {
                                    if (giftModel2._isGroupCombo) {
                                        fl_combo.visibility = VISIBLE
                                        tvComboNum2.visibility = VISIBLE
                                        tvGiftNum.text =
                                            WestArabTools.format("x\u00a0%d", giftModel2._giftCount)
                                    }
                                    tvGiftNum.visibility = VISIBLE
                                    comboEndAnim()
                                } else {
                                    animator = if (giftModel2._isGroupCombo) {
                                        GiftFloatAnimations.scaleGiftNum(tvComboNum2)
                                    } else {
                                        GiftFloatAnimations.scaleGiftNum(tvGiftNum)
                                    }
                                    animator.addListener(ComboAnimListener(this, 0))
                                    animatorSet.play(animator)
                                }
                                animatorSet.start()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * If the target count is ahead, posts an immediate 1002 step; otherwise arms a dismiss after
     * 2120 ms and a combo check after 299 ms. For example, mGiftCount 5 and combo 3 send 1002, and
     * combo becomes 4.
     */
    fun comboEndAnim() {
        if (this.mHandler != null && canRunGiftAnimation()) {
            // More gifts pending than shown: advance the combo counter
            if (this.mGiftCount > this.combo) {
                if (this.mHandler != null) {
                    this.mHandler!!.sendEmptyMessage(1002)
                    return
                }
                return
            }
            // The runnable is kept in mCurrentAnimRunnable so that a later 1002 step can remove it
            // from mHandler.
            val animRunnable = FloatDismissRunnable(this)
            this.mCurrentAnimRunnable = animRunnable
            if (this.mHandler != null) {
                this.mHandler!!.postDelayed(animRunnable, 2120)
            }
            // This one goes on comboHandler, not mHandler, so handleMessage can clear it with
            // removeCallbacksAndMessages without touching other mHandler work.
            val comboRunnable = ComboCheckRunnable(this)
            this.runnable = comboRunnable
            if (this.comboHandler != null) {
                this.comboHandler!!.postDelayed(comboRunnable, 299)
            }
        }
    }

    fun getCurrentComboId(): String? {
        return if (this.giftModel != null) this.giftModel!!._comboId else null
    }

    fun getCurrentGiftId(): String? {
        return if (this.giftModel != null) this.giftModel!!._giftId else null
    }

    fun getCurrentReceiveUserId(): String? {
        return if (this.giftModel != null) this.giftModel!!._receiveUserId else null
    }

    fun getCurrentSendUserId(): String? {
        return if (this.giftModel != null) this.giftModel!!._sendUserId else null
    }

    fun getJumpCombo(): Int {
        return 0
    }

    /**
     * Both handlers deliver here. It returns true for every message, including ones it ignores, so
     * no message passes on to the Handler's own handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean {
        val vb = this.vb
        if (canRunGiftAnimation()) {
            when (msg.what) {
                1002 -> {
                    // Example: combo 3 becomes 4, and the label reads "x 4" (with a non-breaking
                    // space) on tvGiftNum, or "x4" on tvComboNum for a group combo.
                    val i = this.combo + 1
                    this.combo = i
                    if (this.giftModel == null || !this.giftModel!!._isGroupCombo) {
                        vb.tvGiftNum.text = WestArabTools.format("x\u00a0%d", Integer.valueOf(i))
                    } else {
                        vb.tvComboNum.text = WestArabTools.format("x%d", Integer.valueOf(i))
                    }
                    comboAnimation(false)
                    // Drops the pending combo check, and the pending dismiss just below, because a
                    // step is now under way; comboEndAnim arms them again once the count catches
                    // up.
                    if (this.comboHandler != null) {
                        this.comboHandler!!.removeCallbacksAndMessages(null)
                    }
                    val animRunnable = this.mCurrentAnimRunnable
                    if (animRunnable != null) {
                        if (this.mHandler != null) {
                            this.mHandler!!.removeCallbacks(animRunnable)
                        }
                        this.mCurrentAnimRunnable = null
                    }
                }
            }
        }
        return true
    }

    

    /**
     * The !! uses of giftModel below rely on canRunGiftAnimation having confirmed a model at
     * entry.
     */
    fun initLayoutState() {
        val vb = this.vb
        if (!canRunGiftAnimation()) {
            return
        }
        setVisibility(VISIBLE)
        this.isShowing = true
        ImageTools.loadCircleImage(
            getContext(),
            vb.ivSenderAvatar,
            if (this.giftModel != null) this.giftModel!!._sendUserPic else null,
            R.mipmap.ic_avatar_default
        )
        ImageTools.loadCircleImage(
            getContext(),
            vb.ivReceiverAvatar,
            if (this.giftModel != null) this.giftModel!!._receiveUserPic else null,
            R.mipmap.ic_avatar_default
        )
        ImageTools.loadCircleImage(
            getContext(),
            vb.ivGiftIcon,
            if (this.giftModel != null) this.giftModel!!._giftPic else null,
            R.mipmap.ic_avatar_default
        )
        val llInfo = vb.llInfo
        // A missing model gives level 0, which uses color_vip1_1 twice as a flat two-stop
        // gradient; a positive level takes its colors from VipManager.
        val vipLevel: Int? =
            if (this.giftModel != null) Integer.valueOf(this.giftModel!!._vipLevel) else null
        val dip2px = dip2px(20.0f)
        val color_vip1_1 = R.color.color_vip1_1
        val level = vipLevel ?: 0
        var vipGradientColors = if (level <= 0) ContextCompat.getColor(Utils.getApp(), color_vip1_1)
            .let { intArrayOf(it, it) } else VipManager.getTargetColorsByLevel(
            level,
            color_vip1_1
        )
        // Each gradient stop gets alpha 190 of 255, keeping the colors and making the bar partly
        // see-through.
        vipGradientColors = ArrayList<Int>(vipGradientColors.size).apply {
            for (i in vipGradientColors) {
                add(ColorUtils.setAlphaComponent(i, 190))
            }
        }.toIntArray()
        llInfo.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            vipGradientColors
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dip2px.toFloat()
        }
        // Type 2 hides the receiver avatar and ivSendTo1 and shows ivSendTo2 and tvAllName; any
        // other type does the reverse, each with its own text gradient and stroke.
        if (this.giftModel!!._toType == 2) {
            vb.tvGiftNum.setGradientColors(
                intArrayOf(
                    Color.parseColor("#FFFFF1C7"),
                    Color.parseColor("#FFD86C"),
                    Color.parseColor("#FF8E2B")
                )
            )
            vb.tvGiftNum.setStrokeTextColor(Color.parseColor("#FF8C4415"))
            vb.ivReceiverAvatar.hide()
            vb.ivSendTo1.hide()
            vb.ivSendTo2.show()
            vb.tvAllName.show()
        } else {
            vb.tvGiftNum.setGradientColors(
                intArrayOf(
                    Color.parseColor("#FFFFFADE"),
                    Color.parseColor("#FFFFD978"),
                    Color.parseColor("#FFFFA23F")
                )
            )
            vb.tvGiftNum.setStrokeTextColor(Color.parseColor("#FF8A3A12"))
            vb.ivReceiverAvatar.show()
            vb.ivSendTo1.show()
            vb.ivSendTo2.hide()
            vb.tvAllName.hide()
        }
        // A model flagged _currentStart seeds combo from _hitCombo, so counting resumes there and
        // does not start from 0.
        if (this.giftModel!!._currentStart) {
            this.combo = this.giftModel!!._hitCombo
        }
        vb.tvGiftNum.inVisible()
        vb.flCombo.inVisible()
    }

    /**
     * Releases handlers and state before the view leaves the window; after this,
     * canRunGiftAnimation returns false.
     */
    override fun onDetachedFromWindow() {
        clearHandler()
        super.onDetachedFromWindow()
    }

    private var mGiftAnimationListener: LeftGiftAnimationStatusListener? = null
    /**
     * Starts at 1; clearHandler sets it to -1.
     */
    private var mIndex: Int = 1
    /**
     * Same Looper binding and callback as comboHandler; it carries the 1002 step messages and the
     * FloatDismissRunnable.
     */
    private var mHandler: Handler? = Handler(this)
    private var mCurrentAnimRunnable: FloatDismissRunnable? = null
    /**
     * Target count that comboEndAnim steps combo toward.
     */
    private var mGiftCount = 0

    fun getGiftCount(): Int {
        return mGiftCount
    }

    @Synchronized
    fun setGiftCount(mGiftCount: Int) {
        this.mGiftCount = mGiftCount
    }

    fun getIndex(): Int {
        return mIndex
    }

    fun setIndex(mIndex: Int) {
        this.mIndex = mIndex
    }

    fun setGiftAnimationListener(mGiftAnimationListener: LeftGiftAnimationStatusListener?) {
        this.mGiftAnimationListener = mGiftAnimationListener
    }

    /**
     * Also resets combo to 0, whichever way the flag is set.
     */
    fun setCurrentShowStatus(z: Boolean) {
        this.combo = 0
        this.isShowing = z
    }

    fun setCurrentStart(z: Boolean) {
        this.giftModel!!._currentStart = z
    }

    /**
     * GONE only when hide mode is on and z is true; every other combination leaves the view
     * INVISIBLE.
     */
    fun setGiftViewEndVisibility(z: Boolean) {
        if (this.isHideMode && z) {
            setVisibility(GONE)
        } else {
            setVisibility(INVISIBLE)
        }
    }

    fun getSendGiftTime(): Long {
        return giftModel!!._sendGiftTime
    }

    @Synchronized
    fun setSendGiftTime(j: Long) {
        giftModel!!._sendGiftTime = j
    }

    

    /**
     * A null anim slides in llInfo and then the gift icon; a non-null anim slides in the whole
     * view. Listener tags 4 and 5 belong to the first path, tag 1 to the second.
     */
    fun startAnimation(anim: DpadKeyEvent?) {
        val vb = this.vb
        if (!canRunGiftAnimation()) {
            AnimatorSet()
            return
        }
        this.anim = anim
        var animator: Animator
        if (anim == null) {
            vb.ivGiftIcon.visibility = View.INVISIBLE
            vb.tvGiftNum.visibility = View.INVISIBLE
            vb.flCombo.visibility = View.INVISIBLE
            // The start offset is minus the view's current width, so a view that has not been laid
            // out yet has width 0 and no offset.
            animator = GiftFloatAnimations.createFlyFromL2R(
                vb.llInfo,
                -(getWidth().toFloat()),
                0.0f,
                400,
                OvershootInterpolator()
            )
            animator.addListener(ComboAnimListener(this, 4))
            val animator2 = GiftFloatAnimations.createFlyFromL2R(
                vb.ivGiftIcon,
                -(getWidth().toFloat()),
                0.0f,
                400,
                DecelerateInterpolator()
            )
            animator2.addListener(ComboAnimListener(this, 5))
            // before() makes the icon slide start only after the llInfo slide ends.
            AnimatorSet().apply {
                play(animator).before(animator2)
            }.start()
            return
        }
        // The whole view starts one screen width to the right and uses a longer 480 value with an
        // overshoot.
        animator = GiftFloatAnimations.createFlyFromL2R(
            this,
            ScreenUtils.getScreenWidth().toFloat(),
            0.0f,
            480,
            OvershootInterpolator()
        )
        animator.addListener(ComboAnimListener(this, 1))
        AnimatorSet().apply {
            play(animator)
        }.start()
    }
}
