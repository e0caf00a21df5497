/*
 * Hosts one ranking type and shows it as two date-range tabs in a ViewPager2, the last 24 hours
 * and the last 7 days. Each page is a RankingInRoomListFragment built by newInstance from this
 * fragment's "type" argument and the tab's date value. A TabLayoutMediator links the tab strip to
 * the pager while the view exists and is detached with it.
 */
package com.zallatix.live.ui.chatroom.views.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentRankingInRoomTabBinding

class RankingInRoomTabFragment : Fragment() {

    private var rankType = "1"

    private var vb: FragmentRankingInRoomTabBinding? = null

    private var mediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is passed through unchanged as the child's "arg_type", where it is parsed to
        // an int.
        rankType = arguments?.getString("type", "1") ?: "1"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentRankingInRoomTabBinding.inflate(inflater, container, false)

        // Each DateTab value becomes the child's "arg_date_type", which is sent as the "date"
        // query.
        val dateItems = listOf(
            DateTab(R.string.last_24_hours,"1"),
            DateTab(R.string.last_7_days, "2")
        )
        vb?.run {
            // A limit equal to the page count keeps both pages alive, so each tab loads once
            // instead of refetching on swipe.
            vpContent.offscreenPageLimit = dateItems.size
            // Child fragments are owned by childFragmentManager and follow the view lifecycle, so
            // pages are torn down with this view.
            vpContent.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount(): Int {
                    return dateItems.size
                }

                override fun createFragment(position: Int): Fragment {
                    return newInstance(rankType, dateItems[position].value)
                }
            }

            mediator = TabLayoutMediator(tlDateType, vpContent) { tab, position ->
                tab.setText(dateItems[position].titleRes)
            }.also { it.attach() }
        }
        return vb!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching drops the mediator's tab and pager listeners before the binding is released.
        mediator?.detach()
        mediator = null
        vb = null
    }

    /**
     * Arguments are stored as strings, and the list fragment reads both back under the same keys.
     */
    private fun newInstance(type: String, dateType: String): Fragment {
        val fragment = RankingInRoomListFragment()
        fragment.arguments = Bundle().apply {
            putString("arg_type", type)
            putString("arg_date_type", dateType)
        }
        return fragment
    }

    data class DateTab(@StringRes val titleRes: Int, val value: String)
}
