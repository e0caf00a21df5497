/*
 * A level badge that shows the number over a background picked by range: bands of ten up to 70,
 * then one image for every higher level.
 */
package com.zallatix.live.common.widgets.cls

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewRoomLevelBinding

class RoomLevelView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet,
    def: Int = 0
) : FrameLayout(context, attr, def) {

    /**
     * Inflated and attached to this view on first access.
     */
    val vb by lazy {
        ViewRoomLevelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setLevel(level: Int?) {
        // A null level leaves the previous number and background untouched.
        level ?: return
        vb.tvLevel.text = "$level"

        // For example, 10 picks image 1, 11 picks image 2 and 71 or more picks image 8; zero and
        // negative levels fall into the first band.
        val res = when {
            level <= 10 -> R.mipmap.ic_lv_room_1
            level <= 20 -> R.mipmap.ic_lv_room_2
            level <= 30 -> R.mipmap.ic_lv_room_3
            level <= 40 -> R.mipmap.ic_lv_room_4
            level <= 50 -> R.mipmap.ic_lv_room_5
            level <= 60 -> R.mipmap.ic_lv_room_6
            level <= 70 -> R.mipmap.ic_lv_room_7
            else -> R.mipmap.ic_lv_room_8
        }
        vb.ivBg.setImageResource(res)
    }
}
