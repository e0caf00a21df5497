/*
 * Shows two cards, each of which opens its own activity: one opens HomeStickmanActivity and the
 * other opens HomeDriftBottleActivity. The binding is created in onCreateView, click listeners are
 * attached in initActions, and the binding is cleared in onDestroyView.
 */
package com.zallatix.live.ui.home.room

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomeDiscoverBinding
import com.zallatix.live.ui.base.BaseFragment
import com.zallatix.live.ui.home.DriftBottle.HomeDriftBottleActivity

/**
 * 卡片入口：火柴人小游戏、浮游瓶。
 */
class HomeDiscoverFragment : BaseFragment() {

    private var vb: FragmentHomeDiscoverBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentHomeDiscoverBinding.inflate(inflater, container, false)
        return vb!!.root
    }

    override fun initActions() {
        // Safe calls mean no listener is attached if initActions runs without a binding.
        vb?.cardStickman?.setOnClickListener {
            val context = requireContext()
            context.startActivity(Intent(context, HomeStickmanActivity::class.java))
        }
        vb?.cardBottle?.setOnClickListener {
            val context = requireContext()
            context.startActivity(Intent(context, HomeDriftBottleActivity::class.java))
        }
    }

    override fun onDestroyView() {
        vb = null
        super.onDestroyView()
    }
}
