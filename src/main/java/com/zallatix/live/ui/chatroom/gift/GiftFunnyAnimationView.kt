/*
 * A FrameLayout for a gift effect that scales and spins a gift along a path toward target users.
 * All three constructors run init, which sizes the gift at 120dp square. startGiftFunnyLocusAnim
 * marks the view busy through isAnim, checks the gift's targets, then clears isAnim and reports
 * the end to the listener.
 */
package com.zallatix.live.ui.chatroom.gift

import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.zallatix.live.common.ext.dip2px

class GiftFunnyAnimationView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    /**
     * Both stay zero until init runs from a constructor.
     */
    private var giftWidth = 0
    private var giftHeight = 0
    @JvmField
    var giftEffectListener: GiftEffectListener? = null

    fun setGiftEffectListener(listener: GiftEffectListener?) {
        giftEffectListener = listener
    }

    /**
     * Set on entry to startGiftFunnyLocusAnim and reset on both of its exits, so it reads false
     * once that call returns.
     */
    var isAnim = false

    fun init() {
        giftWidth = dip2px(120f)
        giftHeight = dip2px(120f)

        val deliver = Point(
            (ScreenUtils.getScreenWidth() * 0.89 - giftWidth / 2).toInt(),
            dip2px(55f) - giftHeight / 2
        )

        val other = Point(
            ScreenUtils.getScreenWidth() / 2 - giftWidth / 2,
            (ScreenUtils.getScreenHeight() * 0.65 - giftWidth / 2).toInt()
        )
    }

    var translationYKf0: Keyframe = Keyframe.ofFloat(0f, 0f)
    var translationYKf1: Keyframe = Keyframe.ofFloat(0.48f, 0f)
    var translationKf0: Keyframe = Keyframe.ofFloat(0f, 0f)
    var translationXKf1: Keyframe = Keyframe.ofFloat(0.48f, 0f)
    /**
     * Scale runs 0 → 1.2 at 24% → 1.0 at 48% → 0.4 at the end, so the gift pops, settles, then
     * shrinks.
     */
    var scaleKf0: Keyframe = Keyframe.ofFloat(0f, 0f)
    var scaleKf1: Keyframe = Keyframe.ofFloat(0.24f, 1.2f)
    var scaleKf2: Keyframe = Keyframe.ofFloat(0.48f, 1.0f)
    var scaleKf3: Keyframe = Keyframe.ofFloat(1.0f, 0.4f)
    /**
     * Rotation stays at 0 for the first 48%, then turns two full circles (720°) by the end.
     */
    var rotation0: Keyframe = Keyframe.ofFloat(0f, 0f)
    var rotation1: Keyframe = Keyframe.ofFloat(0.48f, 0f)
    var rotation2: Keyframe = Keyframe.ofFloat(1.0f, 720f)
    /**
     * scaleX and scaleY share the same keyframes, so the gift scales evenly.
     */
    var scaleXPvh: PropertyValuesHolder =
        PropertyValuesHolder.ofKeyframe("scaleX", scaleKf0, scaleKf1, scaleKf2, scaleKf3)
    var scaleYPvh: PropertyValuesHolder =
        PropertyValuesHolder.ofKeyframe("scaleY", scaleKf0, scaleKf1, scaleKf2, scaleKf3)
    var rotationPvh: PropertyValuesHolder =
        PropertyValuesHolder.ofKeyframe("rotation", rotation0, rotation1, rotation2)

    var mLinearInterpolator: LinearInterpolator = LinearInterpolator()

    fun startGiftFunnyLocusAnim(userSendGiftVo: GiftReceiveBean) {
        isAnim = true
        // TextUtils.isEmpty treats null and "" alike, so a missing target list takes this exit, as
        // does toType 2.
        if (TextUtils.isEmpty(userSendGiftVo.targetUids)  || userSendGiftVo.toType == 2) {
            isAnim = false
            (giftEffectListener as? GiftFullScreenAniView)?.giftEffectView?.animEndNotice()
            return
        }
        // Split on commas, dropping only trailing empty entries
        val uids = userSendGiftVo.targetUids?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        uids?.forEach {

        }
        // The locus is done: free the view and let the full-screen queue move on.
        isAnim = false
        (giftEffectListener as? GiftFullScreenAniView)?.giftEffectView?.animEndNotice()
    }
}
