/*
 * Hosts the drift bottle screen: titles the bar, routes its back button to finish, and places one
 * HomeDriftBottleFragment in the container.
 */
package com.zallatix.live.ui.home.DriftBottle

import android.view.View

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityHomeFragmentHostBinding
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.ui.base.BaseActivity

class HomeDriftBottleActivity : BaseActivity(), CommonTitleView.TitleViewListener {
    private val vb by lazy {
        ActivityHomeFragmentHostBinding.inflate(
            layoutInflater
        )
    }


    override fun initViews() {
        setContentView(vb.root)

        vb.vTitle.setTitle(getString(R.string.drift_bottle))

        vb.vTitle.setListener(this)

        // Adding only when the container is empty keeps a fragment restored after recreation from
        // being replaced by a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, HomeDriftBottleFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onBackClick(v: View) {
        finish()
    }
}
