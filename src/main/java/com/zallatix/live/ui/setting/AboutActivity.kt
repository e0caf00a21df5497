/*
 * Hosts the about screen. It inflates a view-binding layout, registers itself as the title bar's
 * listener so that the back control finishes the activity, and fills a Compose container with
 * AboutPage.
 */
package com.zallatix.live.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAboutBinding
import com.zallatix.live.common.widgets.cls.CommonTitleView.TitleViewListener
import com.zallatix.live.ui.base.BaseActivity

class AboutActivity : BaseActivity(), TitleViewListener {


    /**
     * Inflated on first access; setContentView reads vb.root, so the binding exists before the
     * listener and the Compose content are attached.
     */
    private val vb by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun onBackClick(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(vb.root)
        vb.tvTitleView.setListener(this)

        vb.composeContainer.setContent {
            AboutPage()
        }
    }
}
