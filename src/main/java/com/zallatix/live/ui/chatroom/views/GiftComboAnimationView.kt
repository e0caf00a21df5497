/*
 * Hosts the stacked gift combo animations. The constructor inflates the combo layout into this
 * view, builds a GiftPlayListener and, when llCombo starts empty, points it at that container with
 * a cap of 4 entries and layout-change animations. releaseAllAnim later empties that listener's
 * queue and strips every child from the container while holding the listener's lock.
 */
package com.zallatix.live.ui.chatroom.views

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.ui.chatroom.gift.GiftPlayListener
import com.zallatix.live.ui.chatroom.gift.RoomFloatAniView
import com.welrenor.x.spedit.view.DpadKeyEvent

/**
 * 连刷连接动画的根容器
 */
class GiftComboAnimationView : RelativeLayout{

    // 注意如果直接添加到xml中。必须带这两个参数的构造方法
    @JvmOverloads
    constructor(context: Context, attrs:AttributeSet?=null, defStyleAttr:Int=0) : super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.layout_gift_combo, this, true)
        val layout = findViewById<LinearLayout>(R.id.llCombo)
        // Created even when llCombo is missing, because giftControl is a val without an
        // initializer and must be assigned in the constructor.
        giftControl = GiftPlayListener(context)
        if (layout != null) {
            // 保证只配置一次就行
            if (layout.getChildCount() <= 0) {
                giftControl.mGiftLayoutParent = layout
                // The container and the limit of 4 are set only together with the transition, that
                // is, only when llCombo starts with no children.
                giftControl.mGiftLayoutMaxNums = 4
                val transition = LayoutTransition()
                transition.setAnimator(
                    LayoutTransition.CHANGE_APPEARING,
                    transition.getAnimator(LayoutTransition.CHANGE_APPEARING)
                )
                transition.setAnimator(
                    LayoutTransition.APPEARING,
                    transition.getAnimator(LayoutTransition.APPEARING)
                )
                // Appearing and change-appearing keep their default animators, while removals
                // reuse others: disappearing takes the change-appearing animator and
                // change-disappearing takes the default disappearing one.
                transition.setAnimator(
                    LayoutTransition.DISAPPEARING,
                    transition.getAnimator(LayoutTransition.CHANGE_APPEARING)
                )
                transition.setAnimator(
                    LayoutTransition.CHANGE_DISAPPEARING,
                    transition.getAnimator(LayoutTransition.DISAPPEARING)
                )
                layout.setLayoutTransition(transition)
            }
            // These three settings apply whenever llCombo exists, even if it already had children.
            giftControl.curDisplayMode = 1
            giftControl.isHideMode = true
            giftControl.custormAnim = DpadKeyEvent(12)

        }

    }

    val giftControl: GiftPlayListener

    fun releaseAllAnim()  {
        giftControl?.let {
            // Holds giftControl's monitor so that clearing the queue and removing the views happen
            // as one step for any code locking the same object.
            synchronized(it) {
                it.mGiftQueue.clear()
                // 停止并移除所有礼物动画
                val parent = it.mGiftLayoutParent
                if (parent != null) {
                    val childCount = parent.getChildCount()
                    run {
                        var i = 0
                        val size = childCount
                        while (i < size) {
                            val child = parent.getChildAt(i)
                            (child as RoomFloatAniView).clearHandler()
                            val animator = ObjectAnimator.ofPropertyValuesHolder(
                                child,
                                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f)
                            )
                            // Zero delay and zero duration set alpha to 0 straight away, so the
                            // view is invisible before removeAllViews runs.
                            animator.setStartDelay(0L)
                            animator.setDuration(0L)
                            animator.start()
                            i++
                        }
                    }
                    // Removal happens after the loop so child indices stay valid while iterating.
                    parent.removeAllViews()
                }
            }

        }

    }
}
