/*
 * Shows a day/week/month tab strip over a ViewPager2 whose pages are RKListFragment instances, one
 * per date tab. Each page gets the rank type read from this fragment's arguments plus the date
 * value of its tab. initViews must run after onCreateView, because it works through the binding
 * and does nothing while that is null. The adapter is set before the tab mediator is attached.
 * onDestroyView undoes that wiring in reverse.
 */
package com.zallatix.live.ui.rk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentRkBinding
import com.zallatix.live.ui.base.BaseFragment

class RKFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; initViews reaches it through a null
     * check.
     */
    private var vb: FragmentRkBinding? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Falls back to 1 when no argument is supplied, and is passed unchanged to every page.
     */
    private var rankType = 1

    /**
     * Pairs a tab label with the date value that the matching list page sends to the server.
     */
    private data class DateTab(
        @StringRes val titleRes: Int,
        val value: String
    )
    
    /**
     * List order sets both tab order and page position; for example, position 1 is the week tab
     * and sends "2".
     */
    private val dateTabs = listOf(
        DateTab(R.string.day, "1"),
        DateTab(R.string.week, "2"),
        DateTab(R.string.month, "3"),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rankType = arguments?.getInt(ARG_RK_TYPE, 1)
            ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentRkBinding.inflate(inflater, container, false)
        return vb!!.root
    }

    override fun initViews() {
        vb?.apply {
            vpContent.offscreenPageLimit = 1
            // Child pages live in childFragmentManager and follow the view lifecycle, so they are
            // rebuilt along with this view.
            vpContent.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount() = dateTabs.size
                override fun createFragment(position: Int): Fragment {
                    val dateType = dateTabs[position].value
                    val fragment = RKListFragment()
                    fragment.arguments = Bundle().apply {
                        putInt(ARG_RK_TYPE, rankType)
                        // This key string must match the date key that RKListFragment reads.
                        putString("rk_date_type", dateType)
                    }
                    return fragment
                }
            }

            // Titles are looked up by the same position as the pages, so each label lines up with
            // its page.
            tabMediator = TabLayoutMediator(tabDate, vpContent) { tab, position ->
                tab.text = getString(dateTabs[position].titleRes)
            }
            // attach requires the ViewPager2 to already have an adapter, which is why it comes
            // after the adapter assignment.
            tabMediator?.attach()
        }
    }

    override fun onDestroyView() {
        // Detaching before the binding is dropped stops the mediator from listening to views that
        // are being destroyed.
        tabMediator?.detach()
        tabMediator = null
        vb = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The same key string is used by RKListFragment to read the rank type.
         */
        private const val ARG_RK_TYPE = "rk_type"
    }
}
