/*
 * Shows the language-switch screen by setting the view-binding layout as content, routing the
 * title bar's back clicks to onBackClick, and rendering SwitchLangPage in the compose container.
 */
package com.zallatix.live.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivitySwitchLangBinding
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.ui.base.BaseActivity

/**
 * 切换语言
 */
class SwitchLangActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    private val vb: ActivitySwitchLangBinding by lazy { ActivitySwitchLangBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(vb.root)
        vb.tvTitleView.setListener(this)
        vb.composeContainer.setContent {
            SwitchLangPage()
        }
    }

    /**
     * Closes the screen when the title bar's back control is tapped.
     */
    override fun onBackClick(v: View) {
        finish()
    }

}
