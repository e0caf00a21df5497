/*
 * Serves fragments to FragmentPagerAdapter by index from a list; fragments is lateinit, so it must
 * be assigned before the pager first calls getCount or getItem.
 */
package com.zallatix.live.ui.home.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@StabilityInferred(parameters = 0)
class HomeTabAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    lateinit var fragments: List<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
