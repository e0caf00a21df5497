/*
 * Shows a nickname over a level-based background drawable; bind sets both, setLevel can be called
 * alone, and init applies level 0 so a background exists before any bind.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewCpTagBinding

class CpTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated lazily and attached to this view; the setLevel call in init forces the inflation.
     */
    private val vb by lazy { ViewCpTagBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        setLevel(0)
    }

    fun bind(level: Int?, name: String?) {
        setLevel(level)
        vb.tvNickname.text = name.orEmpty()
    }

    fun setLevel(level: Int?) {
        // Null or negative levels fall back to 0.
        val lvl = (level ?: 0).coerceAtLeast(0)
        val exampleByLevel = listOf(
            R.drawable.bg_cp_lv_1,
            R.drawable.bg_cp_lv_2,
            R.drawable.bg_cp_lv_3,
            R.drawable.bg_cp_lv_4,
            R.drawable.bg_cp_lv_5,
            R.drawable.bg_cp_lv_6,
            R.drawable.bg_cp_lv_7
        )

        // Each background tier covers ten levels
        val step = 10
        // Each ten levels move up one tier: level 25 gives tier 3 and bg_cp_lv_3, and any level
        // from 60 up falls into the else branch and uses bg_cp_lv_7.
        val tier = lvl / step + 1
        val res = when (tier) {
            1 -> exampleByLevel[0]
            2 -> exampleByLevel[1]
            3 -> exampleByLevel[2]
            4 -> exampleByLevel[3]
            5 -> exampleByLevel[4]
            6 -> exampleByLevel[5]
            else -> exampleByLevel[6]
        }
        vb.ivBg.setImageResource(res)
    }
}
