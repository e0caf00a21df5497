/*
 * Shows one floating banner at the top of a chat room for each queued RoomFloatMessage: a game
 * reward (mType 1), lucky bag (7), treasure box (8) or gift (11). The base scheduler calls
 * startAnim with each message, which inflates the layout for that kind and fills it from the
 * message. It then hands the view to startTopFloatTransition, which slides it in, holds it in the
 * centre and slides it out. When the animation ends or is cancelled, notifyTaskEnd is called once
 * so the scheduler can move on. Every banner shares bindFloatClick, which sends a tap in its
 * middle band to clickListener.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.ext.dip2px
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.animation.BaseAnimEntity
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.manager.GameManager
import com.zallatix.live.ui.home.game.HomeGameFragment

import com.zallatix.live.common.ext.isRight2Left

/**
 * 房间顶部中央飘屏：游戏奖励（[RoomFloatMessage.mType]==1）、礼物（11）、福袋（7）、宝箱（8）。
 */
internal class RoomTopFloatAnimator(
    activity: AppCompatActivity,
    type: Int,
    typeName: String,
    fragment: HomeGameFragment,
    private val clickListener: TopFloatClickListener?,
    frameLayout: View?
) : BaseRoomAnimationScheduler(
    activity,
    type,
    typeName,
    fragment,
    true,
    1,
    frameLayout
), View.OnClickListener {

    val offerMessage = true

    /**
     * Receives the message stored in the banner's tag; it gets null if the tag is not a
     * RoomFloatMessage.
     */
    internal interface TopFloatClickListener {
        fun onTopFloatClick(message: RoomFloatMessage?)
    }

    /** Queues each message as a top float, in order. */
    fun bindRoomData(messages: List<RoomFloatMessage>) {
        messages.forEach { queue(it) }
    }

    /** Takes the shown floats off the screen. */
    fun clearAnimaView() {
        removeAllViewsIfNeeded()
    }

    /**
     * Stores the message in the view's tag so both the click and touch paths can read it back from
     * the view they are given.
     */
    fun bindFloatClick(root: View, message: RoomFloatMessage) {
        root.tag = message
        root.setOnClickListener(this)
        // 只在左右两侧各留出 100dp 之外的中间区域响应点击
        root.setOnTouchListener(object : View.OnTouchListener {
            // Records whether the ACTION_DOWN landed inside the middle band; ACTION_UP reports a
            // click only if both the down and the up were inside it.
            private var isValid = false
            private val distance = dip2px(100F)
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Both branches return true, so the view keeps getting the rest of the
                        // gesture even when the press starts near an edge. If distance were 300 px
                        // on an 840 px banner, only x between 300 and 540 counts.
                        return if (event.x > distance && event.x < v.width - distance) {
                            isValid = true
                            true
                        } else {
                            isValid = false
                            true
                        }
                    }

                    // ACTION_CANCEL and an ACTION_UP outside the band fall through to return
                    // false; the next ACTION_DOWN overwrites isValid.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (event.action == MotionEvent.ACTION_UP && isValid && (event.x > distance && event.x < v.width - distance)) {
                            clickListener?.onTopFloatClick(v.tag as? RoomFloatMessage)
                            isValid = false
                            return true
                        }
                    }

                }
                return false
            }
        })
    }

    override fun lazyInitView(frameLayout: View?) {
        // A ViewStub is inflated into the live layer; if its inflated root is not a FrameLayout,
        // mFrameLayout ends up null. A ViewStub can be inflated only once, so this expects to be
        // passed the stub a single time.
        mFrameLayout = when (frameLayout) {
            is ViewStub -> {
                frameLayout.inflate() as? FrameLayout // 生成实例层
            }

            is FrameLayout -> {
                frameLayout
            }

            else -> null
        }
    }

    override fun onClick(v: View) {
        clickListener?.onTopFloatClick(v.tag as? RoomFloatMessage)
    }

    override fun startAnim(
        activity: AppCompatActivity,
        entity: BaseAnimEntity,
        parentView: ViewGroup
    ): Boolean {
        // The cast sits outside the try, so an entity of another type throws to the caller instead
        // of being caught.
        val msg = entity as RoomFloatMessage
        try {
            // A finishing or destroyed activity returns at once, without building a view or
            // calling notifyTaskEnd.
            if (activity.isFinishing || activity.isDestroyed) {
                return true
            }
            when (msg.mType) {
                1 -> playGameRewardFloat(activity, msg, parentView)
                7 -> {
                    playLuckyBagFloat(activity, msg, parentView)
                }

                8 -> {
                    playTreasureBoxFloat(activity, msg, parentView)
                }

                11 -> {
                    playGiftFloat(activity, msg, parentView)
                }

                else -> {
                    // Unknown types are closed straight away through notifyTaskEnd, so nothing is
                    // shown for them.
                    notifyTaskEnd(msg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The result is true on every path, including after a caught exception.
        return true
    }

    fun playGameRewardFloat(
        activity: AppCompatActivity,
        message: RoomFloatMessage,
        parent: ViewGroup
    ) {
        val root = LayoutInflater.from(activity)
            .inflate(R.layout.view_game_reward_float_anim, parent, false)
        val avatar = root.findViewById<ImageView>(R.id.ivGameRewardAvatar)
        val name = root.findViewById<TextView>(R.id.tvGameRewardName)
        val content = root.findViewById<TextView>(R.id.tvGameRewardCoins)
        val gameIcon = root.findViewById<ImageView>(R.id.ivGameRewardIcon)

        ImageTools.loadCircleImage(
            activity,
            avatar,
            message.userHead,
            R.mipmap.ic_avatar_default
        )
        // A null or empty nickname shows "-".
        name.text = message.nick?.takeIf { it.isNotEmpty() } ?: "-"
        content.text = message.content

        // Icon source order: the message's gameHead, then the icon of the GameManager menu entry
        // with the same gameId, then the built-in game button image.
        val iconUrl = message.gameHead?.takeIf { it.isNotEmpty() }
            ?: GameManager.gameMenus.find { it.gameId == message.gameId }?.gameIcon
        if (!iconUrl.isNullOrBlank()) {
            ImageTools.loadImage(activity, gameIcon, iconUrl, null)
        } else {
            gameIcon.setImageResource(R.mipmap.ic_room_game_btn)
        }

        bindFloatClick(root, message)
        // Unlike the other kinds, this banner has a fixed 280 × 80 dp size rather than a dimension
        // resource width and wrap-content height.
        startTopFloatTransition(
            parent,
            root,
            message,
            dip2px(280F),
            dip2px(80F)
        )
    }

    fun playGiftFloat(
        activity: AppCompatActivity,
        message: RoomFloatMessage,
        parent: ViewGroup
    ) {
        // floatType 3 uses the lucky-gift layout, which always shows the count; every other value
        // takes the standard gift layout below.
        if (message.floatType == 3) {
            val root = LayoutInflater.from(activity)
                .inflate(R.layout.view_lucky_gift_float_anim, parent, false)
            val avatar = root.findViewById<ImageView>(R.id.ivLuckyGiftFloatAvatar)
            val giftNum = root.findViewById<TextView>(R.id.tvLuckyGiftFloatGiftNum)
            val targetNick = root.findViewById<TextView>(R.id.tvTargetNickname)
            val giftIcon = root.findViewById<ImageView>(R.id.ivLuckyGiftFloatGift)

            ImageTools.loadCircleImage(
                activity,
                avatar,
                message.userHead,
                R.mipmap.ic_avatar_default
            )

            val kn = message.giftNum
            // Counts below 1 are shown as "x1"; for example, 0 gives "x1" and 5 gives "x5".
            giftNum.text = "x${if (kn >= 1) kn else 1}"
            // The receiver's nickname falls back to the sender's nickname and then to "-".
            val tname =
                message.targetNick?.takeIf { it.isNotEmpty() }
                    ?: message.nick?.takeIf { it.isNotEmpty() }
                    ?: "-"
            targetNick.text = tname

            ImageTools.loadImage(
                activity,
                giftIcon,
                message.giftUrl,
                R.mipmap.ic_room_gift_btn
            )

            bindFloatClick(root, message)
            startTopFloatTransition(
                parent,
                root,
                message,
                activity.resources.getDimensionPixelSize(R.dimen.sw_280dp),
                -2
            )
            return
        }

        val root = LayoutInflater.from(activity)
            .inflate(R.layout.view_gift_float_anim, parent, false)
        val avatar = root.findViewById<ImageView>(R.id.ivGiftFloatAvatar)
        val targetAvatar = root.findViewById<ImageView>(R.id.ivTargetAvatar)
        val giftNum = root.findViewById<TextView>(R.id.tvGiftFloatGiftNum)
        val targetNick = root.findViewById<TextView>(R.id.tvTargetNickname)
        val giftIcon = root.findViewById<ImageView>(R.id.ivGiftFloatGift)

        ImageTools.loadCircleImage(
            activity,
            avatar,
            message.userHead,
            R.mipmap.ic_avatar_default
        )

        // With no target avatar the banner switches to number mode: the avatar is hidden and the
        // "xN" count is shown in its place. With an avatar, the count is hidden instead.
        val avatarUrl = message.targetAvatar?.takeIf { it.isNotEmpty() }
        val useNumberMode = avatarUrl == null

        targetAvatar.visibility = if (useNumberMode) ViewGroup.GONE else ViewGroup.VISIBLE
        giftNum.visibility = if (useNumberMode) ViewGroup.VISIBLE else ViewGroup.GONE
        if (!useNumberMode) {
            ImageTools.loadCircleImage(
                activity,
                targetAvatar,
                avatarUrl,
                R.mipmap.ic_avatar_default
            )
        } else {
            val n = message.giftNum
            giftNum.text = "x${if (n >= 1) n else 1}"
        }

        val tname =
            message.targetNick?.takeIf { it.isNotEmpty() } ?: message.nick?.takeIf { it.isNotEmpty() }
                ?: "-"
        targetNick.text = tname

        ImageTools.loadImage(
            activity,
            giftIcon,
            message.giftUrl,
            R.mipmap.ic_room_gift_btn
        )

        bindFloatClick(root, message)
        startTopFloatTransition(
            parent,
            root,
            message,
            activity.resources.getDimensionPixelSize(R.dimen.sw_280dp),
            -2
        )
    }

    fun playLuckyBagFloat(
        activity: AppCompatActivity,
        message: RoomFloatMessage,
        parent: ViewGroup
    ) {
        val root = LayoutInflater.from(activity)
            .inflate(R.layout.view_lucky_bag_float_anim, parent, false)
        val avatar = root.findViewById<ImageView>(R.id.ivLuckyBagAvatar)
        val name = root.findViewById<TextView>(R.id.tvLuckyBagName)
        val content = root.findViewById<TextView>(R.id.tvLuckyBagContent)

        ImageTools.loadCircleImage(
            activity,
            avatar,
            message.userHead,
            R.mipmap.ic_avatar_default
        )
        name.text = message.nick?.takeIf { it.isNotEmpty() } ?: "-"
        // The content line is a fixed string resource; no message text is shown for lucky bags.
        content.text = activity.getString(R.string.lucky_bag_float_send_suffix)

        bindFloatClick(root, message)
        startTopFloatTransition(
            parent,
            root,
            message,
            activity.resources.getDimensionPixelSize(R.dimen.sw_280dp),
            -2
        )
    }

    fun playTreasureBoxFloat(
        activity: AppCompatActivity,
        message: RoomFloatMessage,
        parent: ViewGroup
    ) {
        val root = LayoutInflater.from(activity)
            .inflate(R.layout.view_treasure_box_float_anim, parent, false)
        val avatar = root.findViewById<ImageView>(R.id.ivTreasureBoxAvatar)
        val name = root.findViewById<TextView>(R.id.tvTreasureBoxName)
        val content = root.findViewById<TextView>(R.id.tvTreasureBoxContent)
        val boxIcon = root.findViewById<ImageView>(R.id.ivTreasureBoxIcon)

        ImageTools.loadCircleImage(
            activity,
            avatar,
            null,
            R.mipmap.ic_avatar_default
        )
        // An empty or missing room title falls back to the generic "room" string. The icon below
        // is a fixed drawable, not taken from the message.
        name.text = message.roomTitle?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.room)
        content.text = activity.getString(R.string.treasure_box_float_triggered)
        boxIcon.setImageResource(R.drawable.ic_treasure_box_1)

        bindFloatClick(root, message)
        startTopFloatTransition(
            parent,
            root,
            message,
            activity.resources.getDimensionPixelSize(R.dimen.sw_280dp),
            -2
        )
    }

    /**
     * 入屏 -> 停留 -> 出屏：RTL 从左侧进、右侧出；其它从右侧进、左侧出。
     */
    fun startTopFloatTransition(
        parent: ViewGroup,
        root: View,
        message: RoomFloatMessage,
        targetWidthPx: Int,
        targetHeightPx: Int
    ) {
        val lp = FrameLayout.LayoutParams(targetWidthPx, targetHeightPx).apply {
            // Absolute LEFT (not START) keeps the x animation measured from the physical left edge
            // in RTL layouts too.
            gravity = Gravity.TOP or Gravity.LEFT
        }
        root.layoutParams = lp

        val rtl = isRight2Left()
        // Direction is forced from isRight2Left on the banner itself, so its text and child order
        // match the slide direction.
        root.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        root.textDirection =
            if (rtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

        parent.addView(root)

        // Centring uses the display width, so it assumes the parent spans the screen. Example:
        // screen 1080 and width 840 give centerX 120. LTR starts at 1080 and ends at -840; RTL
        // starts at -840 and ends at 1080.
        val screenWidth = parent.resources.displayMetrics.widthPixels
        val centerX = (screenWidth - targetWidthPx) / 2f
        val startX = if (rtl) -targetWidthPx.toFloat() else screenWidth.toFloat()
        val endX = if (rtl) screenWidth.toFloat() else -targetWidthPx.toFloat()

        root.x = startX
        root.translationX = 0f

        val enterAnim = ObjectAnimator.ofFloat(root, "x", startX, centerX).apply {
            duration = 520L
            interpolator = LinearInterpolator()
        }
        // Animating from centerX to centerX keeps the banner still for 2200 ms. This holds it in
        // the chain, so the whole run takes 520 + 2200 + 700 = 3420 ms.
        val pauseAnim = ObjectAnimator.ofFloat(root, "x", centerX, centerX).apply {
            duration = 2200L
            interpolator = LinearInterpolator()
        }
        val exitAnim = ObjectAnimator.ofFloat(root, "x", centerX, endX).apply {
            duration = 700L
            // The accelerate factor of 2.4 makes the exit start slowly and then speed up off the
            // screen.
            interpolator = AccelerateInterpolator(2.4f)
        }

        AnimatorSet().apply {
            // Chains the three steps: enter, then hold, then exit.
            play(pauseAnim).after(enterAnim)
            play(exitAnim).after(pauseAnim)
            // A cancelled AnimatorSet calls onAnimationCancel and then onAnimationEnd, so this
            // flag makes notifyTaskEnd run only once per banner.
            var taskFinished = false
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    if (!taskFinished) {
                        taskFinished = true
                        notifyTaskEnd(message)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!taskFinished) {
                        taskFinished = true
                        notifyTaskEnd(message)
                    }
                }
            })
            start()
        }
    }
}
