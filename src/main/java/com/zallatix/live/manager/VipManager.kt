/*
 * Turns a VIP level and a nickname into styled text. Each level from 1 to 7 maps to a row of
 * resolved gradient colors, and updateVipName paints the whole nickname with that gradient. The
 * color table is built once, when the object is first accessed, so the application returned by
 * Utils.getApp() must already be available at that point.
 */
package com.zallatix.live.manager

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.span.LinearGradientSpan

object VipManager {
    // Resolved gradient colors per VIP level, indexed by level - 1
    @JvmField
    val vipGradientColors: Array<IntArray> = arrayOf(
        intArrayOf(R.color.color_vip1_1, R.color.color_vip1_2, R.color.color_vip1_3),
        intArrayOf(R.color.color_vip2_1, R.color.color_vip2_2, R.color.color_vip2_3),
        intArrayOf(R.color.color_vip3_1, R.color.color_vip3_2, R.color.color_vip3_3),
        intArrayOf(R.color.color_vip4_1, R.color.color_vip4_2, R.color.color_vip4_3, R.color.color_vip4_4),
        intArrayOf(R.color.color_vip5_1, R.color.color_vip5_2, R.color.color_vip5_3, R.color.color_vip5_4, R.color.color_vip5_5),
        intArrayOf(R.color.color_vip6_1, R.color.color_vip6_2, R.color.color_vip6_3, R.color.color_vip6_4, R.color.color_vip6_5, R.color.color_vip6_6),
        intArrayOf(R.color.color_vip7_1, R.color.color_vip7_2, R.color.color_vip7_3, R.color.color_vip7_4, R.color.color_vip7_5, R.color.color_vip7_6, R.color.color_vip7_7)
    ).map { row ->
        row.map { ContextCompat.getColor(Utils.getApp(), it) }.toIntArray()
    }.toTypedArray()

    /**
     * Returns the cached row for the level, so callers get the shared array itself. For example,
     * level 4 reads index 3 and gets four colors, while 0, negatives, or 8 and above get three
     * copies of fallbackColor. That argument is a color resource id and is resolved here.
     */
    @JvmStatic
    fun getTargetColorsByLevel(level: Int, fallbackColor: Int): IntArray {
        return vipGradientColors.getOrNull(level - 1)
            ?: IntArray(3) { ContextCompat.getColor(Utils.getApp(), fallbackColor) }
    }

    @JvmStatic
    fun updateVipName(level: Int?, nickname: String, fallbackColor: Int = R.color.color_text_1): SpannableString {
        // A null or zero level, or an empty nickname, returns the nickname with no spans at all.
        return if (level == null || level == 0 || nickname.isEmpty()) {
            SpannableString(nickname)
        } else {
            val targetColorsByLevel = getTargetColorsByLevel(level, fallbackColor)
            // Negative levels still reach this branch and get the fallback gradient, but only
            // positive levels are made bold.
            val isESpanned = level > 0
            if (nickname.isEmpty()) return SpannableString("")
            val coloredText = SpannableString(nickname)
            // The gradient and the bold style each cover the full text, from 0 to its length.
            coloredText.setSpan(
                LinearGradientSpan("", nickname, targetColorsByLevel),
                0,
                coloredText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (isESpanned) {
                coloredText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    coloredText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            coloredText
        }
    }
}
