/*
 * Hosts the stickman home screen by inflating a view-binding layout and wiring the title bar's
 * back action to close the activity. It also fills a Compose container with HomeStickmanContent,
 * whose start-game callback opens the Unity player activity.
 */
package com.zallatix.live.ui.home.room

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityHomeStickmanBinding
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.ui.base.BaseActivity
import com.unity3d.player.UnityPlayerActivity

class HomeStickmanActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    /**
     * Inflated lazily on first access, which happens in onCreate before setContentView needs its
     * root.
     */
    private val binding by lazy { ActivityHomeStickmanBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Registering this activity as the listener is what routes title-bar back taps to
        // onBackClick.
        binding.vTitle.setListener(this)
        binding.composeContainer.setContent {
            HomeStickmanContent(
                activity = this,
                fragmentManager = supportFragmentManager,
                // Launches the Unity game screen
                onStartGameClick = {
                    startActivity(Intent(this, UnityPlayerActivity::class.java))
                },
            )
        }
    }

    /**
     * Finishes only this activity, without saving anything first.
     */
    override fun onBackClick(v: View) {
        finish()
    }
}
