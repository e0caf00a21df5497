/*
 * Shows a ranking screen whose five tabs each page to an RKFragment, passing that tab's type value
 * under "rk_type". A TabLayoutMediator ties the TabLayout to the ViewPager2 and inflates a custom
 * title view for each tab. Tab select and unselect events restyle every tab title, and page
 * changes swap the page background image. The "initial_rank_type" intent extra picks the starting
 * page. The mediator is kept in a field so onDestroy can detach it.
 */
package com.zallatix.live.ui.rk

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zallatix.live.common.ext.statusBarMode
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityRkBinding
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.ui.base.BaseActivity

class RKActivity : BaseActivity() {
    val vb: ActivityRkBinding by lazy {
        ActivityRkBinding.inflate(layoutInflater)
    }

    var tabMediator: TabLayoutMediator? = null

    data class RankTab(
        @param:StringRes val titleRes: Int,
        val typeValue: Int,
        @param:DrawableRes val pageBgRes: Int,
        @param:DrawableRes val myRankBgRes: Int
    )

    /**
     * List order sets tab and page positions; typeValue is what each fragment receives and what
     * "initial_rank_type" is matched against.
     */
    val rankTabs = listOf(
        RankTab(R.string.wealth, 1, R.drawable.bg_rank_we, R.drawable.bg_my_rank_we),
        RankTab(R.string.charm, 2, R.drawable.bg_rank_ch, R.drawable.bg_my_rank_ch),
        RankTab(R.string.room, 3, R.drawable.bg_rank_ro, R.drawable.bg_my_rank_ro),
        RankTab(R.string.game, 4, R.drawable.bg_rank_ga, R.drawable.bg_my_rank_ga),
        RankTab(R.string.lucky_gift, 5, R.drawable.bg_rank_lc, R.drawable.bg_my_rank_lc),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarMode(false)
        enableEdgeToEdge()
        setContentView(vb.root)
    }

    override fun onDestroy() {
        // Detaching stops the mediator listening to the pager and tab layout before the activity
        // goes away.
        tabMediator?.detach()
        tabMediator = null
        super.onDestroy()
    }

    override fun initActions() {
        vb.ivRkBack.setDelayOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        // Edge-to-edge drawing puts content under the status bar, so the spacer view takes the top
        // status-bar inset as its height; the insets are returned unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(vb.root) { _, insets ->
            val statusBarHeightPx = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            vb.viewRkStatusBar.updateLayoutParams<ViewGroup.LayoutParams> {
                height = statusBarHeightPx
            }
            insets
        }
        ViewCompat.requestApplyInsets(vb.root)

        vb.tabRkType.setSelectedTabIndicatorColor("#FFF7C9".toColorInt())

        vb.vpRkContent.offscreenPageLimit = 1
        vb.vpRkContent.adapter = object : FragmentStateAdapter(this@RKActivity) {
            override fun getItemCount(): Int = rankTabs.size
            // position always indexes rankTabs within bounds because getItemCount is
            // rankTabs.size.
            override fun createFragment(position: Int): Fragment {
                val tab = rankTabs[position]
                return RKFragment().apply {
                    arguments = Bundle().apply { putInt("rk_type", tab.typeValue) }
                }
            }
        }

        tabMediator = TabLayoutMediator(vb.tabRkType, vb.vpRkContent) { tab, position ->
            val inflatedTab = LayoutInflater.from(this@RKActivity)
                .inflate(R.layout.item_point_rank_top_tab, vb.tabRkType, false)
            // The title is set on the custom view, and the cast skips it silently if the inflated
            // root is not a TextView.
            tab.customView = inflatedTab
            (tab.customView as? TextView)?.text = getString(rankTabs[position].titleRes)
        }.also { it.attach() }

        // Both callbacks restyle all tabs, because one event changes two tabs: the old one and the
        // new one.
        vb.tabRkType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateRankTabTextSize()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateRankTabTextSize()
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        vb.vpRkContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                applyCurrentBackground(position)
            }
        })

        // Open the tab whose type matches the requested rank type, falling back to the first one.
        val targetType = intent.getIntExtra("initial_rank_type", 1)
        // For example, extra 3 gives index 2 (room); extra 9 makes indexOfFirst return -1, which
        // becomes 0; a missing extra defaults to type 1, index 0.
        val startIndex = rankTabs.indexOfFirst { it.typeValue == targetType }.takeIf { it >= 0 } ?: 0
        vb.vpRkContent.setCurrentItem(startIndex, false)

        // Posted so the styling runs on a later main-thread pass, after the tabs and the first
        // selection are in place.
        vb.tabRkType.post { updateRankTabTextSize() }
        // Called directly because onPageSelected may not fire when startIndex equals the pager's
        // current item, for example 0.
        applyCurrentBackground(startIndex)
    }

    fun applyCurrentBackground(position: Int) {
        // A position outside the list falls back to the first tab's background.
        val tab = rankTabs.getOrElse(position) { rankTabs.first() }
        vb.ivRkPageBg.setImageResource(tab.pageBgRes)
    }

    fun updateRankTabTextSize() {
        // If resources is null, the method returns without styling any tab.
        val selectedPx = resources?.getDimension(R.dimen.sw_18sp) ?: return
        val normalPx = resources?.getDimension(R.dimen.sw_16sp) ?: return

        (0 until vb.tabRkType.tabCount).forEach { index ->
            vb.tabRkType.getTabAt(index)?.let { tab ->
                val isSelected = tab.isSelected
                val tabTextSize = if (isSelected) selectedPx else normalPx

                val textColor = if (isSelected) "#FFE2A2".toColorInt()
                else "#80FFFFFF".toColorInt()

                val textView = tab.customView as? TextView
                textView?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
                    setTextColor(textColor)
                    typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    // Replaces the custom view's text only when the tab has its own text; the
                    // mediator puts the title on the custom view alone, so otherwise the title
                    // stays.
                    tab.text?.let { text = it }
                }
            }
        }
    }

}
