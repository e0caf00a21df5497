/*
 * Hosts the room section of the home screen: a view pager filled by RankPagerAdapter and linked to
 * a tab layout, plus rank and search buttons that open their activities. initViews builds the
 * pager, opens it on page 1 and attaches a TabLayoutMediator that names the tabs. onDestroyView
 * detaches that mediator before dropping the binding.
 */
package com.zallatix.live.ui.home.room

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomeRoomBinding
import com.zallatix.live.common.ext.startActivity
import com.zallatix.live.ui.base.BaseFragment
import com.zallatix.live.ui.chatroom.SearchRoomActivity
import com.zallatix.live.ui.chatroom.views.RankPagerAdapter
import com.zallatix.live.ui.rk.RKActivity

class HomeRoomFragment : BaseFragment() {

    private var vb: FragmentHomeRoomBinding? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentHomeRoomBinding.inflate(inflater, container, false)
        return vb?.root
    }

    override fun initViews() {
        vb?.let { view ->
            val adapter = RankPagerAdapter(this)
            view.viewPager.adapter = adapter
            // Opens on page 1, the tab titled hot, without a scroll animation.
            view.viewPager.setCurrentItem(1, false)
            tabLayoutMediator = TabLayoutMediator(view.tabLayout, view.viewPager) { tab, pos ->
                tab.text = getString(
                    when (pos) {
                        0 -> R.string.home_room_new
                        // Any position from 2 upward gets the nearby title.
                        1 -> R.string.home_room_hot
                        else -> R.string.home_room_nearby
                    }
                )
            }
            tabLayoutMediator?.attach()
            // Posted so it runs after the tabs made by attach exist; returning true consumes the
            // long press.
            view.tabLayout.post {
                // Swallow long presses so the tabs show no tooltip
                for (i in 0 until view.tabLayout.tabCount) {
                    view.tabLayout.getTabAt(i)?.view?.setOnLongClickListener { true }
                }
            }
        }
    }

    override fun initActions() {
        vb?.ivRank?.setOnClickListener {
            val context = requireContext()
            context.startActivity(Intent(context, RKActivity::class.java))
        }
        vb?.ivSearch?.setOnClickListener {
            requireActivity().startActivity(SearchRoomActivity::class.java)
        }
    }

    override fun onDestroyView() {
        // Detached before the binding is dropped so the mediator stops tracking the old pager and
        // tabs; initViews makes a new one for the next view.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        vb = null
        super.onDestroyView()
    }
}
