// Stand-in for the support design library (not served by any registry here): called members only.
package android.support.design.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * SmartRefreshLayout 2.1.0 looks for this bar inside a CoordinatorLayout content to follow its
 * scrolling; the app lays out no such bar, so the members only have to exist for that check.
 */
open class AppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    fun interface OnOffsetChangedListener {
        fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)
    }

    /** No bar is laid out, so no offset ever changes: nothing is kept to report. */
    fun addOnOffsetChangedListener(listener: OnOffsetChangedListener) {}

    open fun getTotalScrollRange(): Int = 0
}
