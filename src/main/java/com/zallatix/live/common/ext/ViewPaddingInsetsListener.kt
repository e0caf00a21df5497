package com.zallatix.live.common.ext

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// Pads the view by the system bar insets plus the given extra padding on each side.
class ViewPaddingInsetsListener(private val leftPadding: Int, private val topPadding: Int, private val rightPadding: Int, private val bottomPadding: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val l: Int = inset.left + this.leftPadding
        val t: Int = inset.top + this.topPadding
        val r: Int = inset.right + this.rightPadding
        val b: Int = inset.bottom + this.bottomPadding
        // Replaces any existing padding. For example, a top inset of 63 px plus topPadding 16
        // gives 79.
        view.setPadding(l, t, r, b)
        // Returned unconsumed so child views still see the insets.
        return insets
    }

}
