/*
 * Supplies ViewPager2 pages for three screens selected by classId: two in-room ranking tabs, two
 * drift bottle history lists, or four home room tabs. The fragment-hosted constructor fixes
 * classId at 2, so it always builds the four home tabs, while the activity constructor takes
 * classId from the caller. getItemCount and createFragment must agree on the page count for each
 * classId.
 */
package com.zallatix.live.ui.chatroom.views

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zallatix.live.ui.chatroom.views.rank.RankingInRoomTabFragment
import com.zallatix.live.ui.home.DriftBottle.DriftBottleHistoryListFragment
import com.zallatix.live.ui.home.room.HomeActivityBannerFragment
import com.zallatix.live.ui.home.room.HomeDiscoverFragment
import com.zallatix.live.ui.home.room.HomeMyRoomFragment
import com.zallatix.live.ui.home.room.HomePopularRoomFragment

class RankPagerAdapter :
    FragmentStateAdapter {

    private val classId: Int

    constructor(fragment: Fragment) : super(fragment){
        classId = 2
    }

    constructor(activity: FragmentActivity, classId: Int) : super(activity) {
        this.classId = classId
    }

    override fun getItemCount(): Int {
        return when(classId){
            0 -> 2
            1 -> 2
            else -> 4
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when(classId){
            0 -> {
                // Position 0 passes type "1" and position 1 passes "2", as a string argument.
                val rankType = (position + 1).toString()
                RankingInRoomTabFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", rankType)
                    }
                }
            }
            1 -> {
                when (position) {
                    // The first page sets arg_show_status true, and any later position sets it
                    // false.
                    0 -> DriftBottleHistoryListFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("arg_show_status", true)
                        }
                    }
                    else -> DriftBottleHistoryListFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("arg_show_status", false)
                        }
                    }
                }
            }
            else -> {
                // Any position from 3 up would fall to discover, but getItemCount caps this case
                // at four pages.
                when (position) {
                    0 -> HomeMyRoomFragment()    // 我的房间
                    1 -> HomePopularRoomFragment()  // 热门
                    2 -> HomeActivityBannerFragment()   // 活动
                    else -> HomeDiscoverFragment()      // 发现
                }
            }
        }

    }

}
