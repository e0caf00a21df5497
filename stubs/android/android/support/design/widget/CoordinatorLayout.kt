// Stand-in for the support design library (not served by any registry here): called members only.
package android.support.design.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * AHBottomNavigation 2.2.0 checks whether its parent is this layout (to attach its scrolling
 * behavior) before it lays out; the app uses no such parent, so the check is all that runs.
 */
open class CoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height) {
        var behavior: Behavior<*>? = null
    }

    abstract class Behavior<V : View> {
        constructor()

        constructor(context: Context, attrs: AttributeSet?)
    }
}
