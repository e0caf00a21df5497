/*
 * Maps an integer kind to the start and end actions of a gift combo animation on a
 * RoomFloatAniView, so one listener class can chain its phases. Kinds 0, 1, 2 and 5 start the next
 * phase on end only when the view allows gift animation, and kind 3 hides combo views.
 */
package com.zallatix.live.ui.chatroom.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ComboAnimListener(
    private val floatAniView: RoomFloatAniView,
    private val kind: Int
) : AnimatorListenerAdapter() {
    /**
     * Kind 3 takes the default on start, and kinds 0 and 2 do nothing here.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {}
            1 -> floatAniView.initLayoutState()
            2 -> {}
            4 -> {
                super.onAnimationStart(animation)
                floatAniView.initLayoutState()
            }
            5 -> floatAniView.vb.ivGiftIcon.visibility = View.VISIBLE
            else -> super.onAnimationStart(animation)
        }
    }

    /**
     * Kinds 0 and 2 lead to the combo end animation, kinds 1 and 5 run the combo animation again
     * with true, and kind 4 uses the default.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> if (floatAniView.canRunGiftAnimation()) floatAniView.comboEndAnim()
            1 -> if (floatAniView.canRunGiftAnimation()) floatAniView.comboAnimation(true)
            2 -> if (floatAniView.canRunGiftAnimation()) floatAniView.comboEndAnim()
            3 -> {
                // Nothing happens when giftModel is null; group combos hide the whole combo frame,
                // others only the gift number.
                floatAniView.giftModel?.let { g ->
                    if (g._isGroupCombo) {
                        floatAniView.vb.flCombo.visibility = View.INVISIBLE
                    } else {
                        floatAniView.vb.tvGiftNum.visibility = View.INVISIBLE
                    }
                }
            }
            5 -> if (floatAniView.canRunGiftAnimation()) floatAniView.comboAnimation(true)
            else -> super.onAnimationEnd(animation)
        }
    }
}
