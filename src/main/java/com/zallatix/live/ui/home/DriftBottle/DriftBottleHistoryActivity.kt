/*
 * A screen with a title bar and a two-tab pager. The view binding is inflated lazily on first
 * access. The title bar reports back taps to this activity, which finishes. TabLayoutMediator
 * keeps the tab strip and the ViewPager in sync, giving position 0 one label and every other
 * position a second label.
 */
package com.zallatix.live.ui.home.DriftBottle

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityDriftBottleHistoryBinding
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.views.RankPagerAdapter

class DriftBottleHistoryActivity : BaseActivity(), CommonTitleView.TitleViewListener {
    val vb: ActivityDriftBottleHistoryBinding by lazy { ActivityDriftBottleHistoryBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb.tvTitleView.setListener(this)
        vb.tvTitleView.setTitle(getString(R.string.drift_bottle_history_title))

        setContentView(vb.root)

        vb.viewPager.adapter = RankPagerAdapter(this, 1)
        // Keeps one page on each side of the current one alive, so switching between the two tabs
        // does not rebuild them.
        vb.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.text = getString(
                // Page 0 lists the bottles this user sent (with their review status), page 1 the
                // ones they picked.
                when (position) {
                    0 -> R.string.drift_bottle_mine
                    else -> R.string.drift_bottle_my_pick
                }
            )
        }.attach()
    }

    override fun onBackClick(view: View) {
        finish()
    }

}
