/*
 * Builds a scrollable preview screen entirely in code, without a layout file. A ConstraintLayout
 * root holds a white title bar pinned to the top and a ScrollView stretched from the bar's bottom
 * to the parent's bottom. onCreate then calls addSection once per badge kind. Each call appends a
 * bold header and one row per level to the scroll's vertical LinearLayout, and each row holds a
 * label and a UserBadgeView bound to data from the section's factory lambda. All sizes pass
 * through dp so spacing scales with screen density.
 */
package com.zallatix.live.ui.debug

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.common.widgets.cls.UserBadgeView
import com.zallatix.live.ui.base.BaseActivity

/** Preview screen for [UserBadgeView] badges. */
class UserBadgePreviewActivity : BaseActivity() {

    companion object {
        /**
         * The Wealth, Charm and Game sections all use these levels; the VIP section uses 1 to 7
         * instead.
         */
        val BADGE_LEVELS = listOf(10, 20, 30, 40, 50, 60, 70, 80)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = ConstraintLayout(this).apply {
            setBackgroundResource(R.drawable.bg_common)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Title bar
        val titleBar = LinearLayout(this).apply {
            // The bar needs an id because the ScrollView's topToBottom constraint refers to
            // titleBar.id.
            id = View.generateViewId()
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.WHITE)
            setPadding(dp(16), dp(32), dp(16), dp(10))
        }
        titleBar.addView(TextView(this).apply {
            text = "<"
            textSize = 24f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            // The "<" text acts as the back button and closes the activity.
            setOnClickListener { finish() }
            layoutParams = LinearLayout.LayoutParams(dp(36), dp(36))
        })
        titleBar.addView(TextView(this).apply {
            text = "UserBadgeView Preview"
            textSize = 17f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER_VERTICAL
            // Width 0 with weight 1 lets the title take whatever width the 36dp back button
            // leaves.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        })

        root.addView(titleBar, ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topToTop = ConstraintLayout.LayoutParams.PARENT_ID })

        // Scroll content
        val scroll = ScrollView(this).apply {
            // ConstraintLayout resolves constraints through child ids, so the scroll view needs
            // one as well.
            id = View.generateViewId()
            clipToPadding = false
        }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), dp(12), dp(16), dp(24))
        }
        scroll.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        root.addView(scroll, ConstraintLayout.LayoutParams(
            0, 0
        ).apply {
            topToBottom = titleBar.id
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })

        // VIP levels 1-7
        addSection(content, "VIP", (1..7).toList()) {
            // The factory receives each level in turn; for example, level 3 produces
            // UserBadgeData.vip("R3").
            UserBadgeData.vip("R$it")
        }
        // Wealth levels
        addSection(content, "Wealth", BADGE_LEVELS) {
            UserBadgeData.wealth("W$it")
        }
        // Charm levels
        addSection(content, "Charm", BADGE_LEVELS) {
            UserBadgeData.charm("C$it")
        }
        // Game levels
        addSection(content, "Game", BADGE_LEVELS) {
            UserBadgeData.game("G$it")
        }

        // The content view is set only once the whole view tree has been built.
        setContentView(root)
    }

    /**
     * Appends a header and then one row per entry of levels, calling badgeFactory once for each
     * level. An empty list adds only the header.
     */
    fun addSection(
        parent: LinearLayout,
        title: String,
        levels: List<Int>,
        badgeFactory: (Int) -> UserBadgeData
    ) {
        parent.addView(TextView(this).apply {
            text = title
            setTextColor(Color.parseColor("#333333"))
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(14)
                bottomMargin = dp(8)
            }
        })

        for (level in levels) {
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(14), dp(12), dp(14), dp(12))
                setBackgroundColor(Color.WHITE)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dp(8) }
            }
            row.addView(TextView(row.context).apply {
                // padStart(2) pads single-digit levels to two characters, so 7 reads "VIP  7" and
                // 10 reads "Wealth 10".
                text = "$title ${level.toString().padStart(2)}"
                setTextColor(Color.parseColor("#555555"))
                textSize = 14f
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            })
            row.addView(UserBadgeView(row.context).apply {
                // The badge is bound when it is created; rows are not recycled, so each level gets
                // its own view.
                bind(badgeFactory(level))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
            parent.addView(row)
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel for positive input; for example, at
     * density 2.75, dp(14) gives 38.5 + 0.5 = 39.
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density + 0.5f).toInt()
}
