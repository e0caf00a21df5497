/*
 * Hosts the feedback screen by setting a view-binding layout whose title bar reports back clicks
 * to this activity, and whose compose container renders FeedbackPage. Each submission from the
 * page goes to submitFeedback, and a successful one bumps the counter passed as the page key.
 */
package com.zallatix.live.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityFeedbackBinding
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.ui.base.BaseActivity

/**
 * 反馈
 */
class FeedbackActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    /**
     * Inflated on first access, which happens in onCreate before setContentView.
     */
    private val vb: ActivityFeedbackBinding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(vb.root)
        vb.tvTitleView.setListener(this)
        vb.composeContainer.setContent {
            // A new key after each successful submission makes FeedbackPage clear the sent text.
            val selected = remember { mutableIntStateOf(0) }
            // Kept across recompositions until the activity instance changes
            val callback: (FeedbackType, String) -> Unit = remember(this) {
                { type, content -> submitFeedback(type, content) { selected.intValue++ } }
            }
            FeedbackPage(key = selected.intValue, onSubmit = callback)
        }
    }

    /**
     * Called through setListener(this) when the title bar's back control is tapped; it only
     * finishes the activity.
     */
    override fun onBackClick(v: View) {
        finish()
    }

}
