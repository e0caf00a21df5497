package com.zallatix.live.ui.chatroom.gift

import android.content.Context
import android.widget.LinearLayout
import com.welrenor.x.spedit.view.DpadKeyEvent

/**
 * The combo rows of the room: gifts wait in mGiftQueue and showGift puts each on a RoomFloatAniView
 * row in mGiftLayoutParent, at most mGiftLayoutMaxNums rows at a time.
 */
class GiftPlayListener(private val context: Context) {
    var mGiftLayoutParent: LinearLayout? = null
    var mGiftLayoutMaxNums = 4
    var curDisplayMode = 0
    var isHideMode = false
    var custormAnim: DpadKeyEvent? = null
    val mGiftQueue = ArrayList<GiftAnimationModel>()

    /** Drops the waiting gifts and the rows on screen, as when the room closes. */
    @Synchronized
    fun stop() {
        mGiftQueue.clear()
        mGiftLayoutParent?.removeAllViews()
    }

    /** Starts queued gifts while there is room for another row. */
    @Synchronized
    fun showGift() {
        val parent = mGiftLayoutParent ?: return
        while (mGiftQueue.isNotEmpty() && parent.childCount < mGiftLayoutMaxNums) {
            val model = mGiftQueue.removeAt(0)
            val row = RoomFloatAniView(context)
            row.isHideMode = isHideMode
            parent.addView(row)
            row.giftModel = model
            row.setGiftCount(model._giftCount)
            row.startAnimation(custormAnim)
        }
    }
}
