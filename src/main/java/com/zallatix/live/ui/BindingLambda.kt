/*
 * Dispatches on classId to inflate a view binding from the target screen's layoutInflater or, for
 * one id, start UnityPlayerActivity from a fragment. Each branch casts target to the type that id
 * expects, so callers must pair them correctly.
 */
package com.zallatix.live.ui

import android.content.Intent
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAboutBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAppWebBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityMainBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivitySwitchLangBinding
import com.zallatix.live.ui.home.game.HomeGameFragment
import com.zallatix.live.ui.setting.AboutActivity
import com.zallatix.live.ui.setting.SwitchLangActivity
import com.zallatix.live.ui.web.AppWebActivity
import com.unity3d.player.UnityPlayerActivity

class BindingLambda(private val target: Any, private val classId: Int) : () -> Any {
    override fun invoke(): Any {
        // Example: classId 3 treats target as SwitchLangActivity and returns its
        // ActivitySwitchLangBinding. A target of another type throws ClassCastException.
        return when (classId) {
            0 -> ActivityMainBinding.inflate((target as MainActivity).layoutInflater)

            1 -> {
                (target as HomeGameFragment).apply {
                    startActivity(
                        Intent(
                            this.requireContext(),
                            UnityPlayerActivity::class.java
                        )
                    )
                }
                // Once the activity is started, Unit is returned so this branch still yields a
                // value of type Any.
                Unit
            }

            2 -> (target as AboutActivity).let {
                ActivityAboutBinding.inflate(it.layoutInflater)
            }

            3 -> (target as SwitchLangActivity).let {
                ActivitySwitchLangBinding.inflate(it.layoutInflater)
            }

            4 -> (target as AppWebActivity).let {
                ActivityAppWebBinding.inflate(it.layoutInflater)
            }

            else -> {
                // Any id outside 0 to 4 returns target unchanged.
                return target
            }
        }
    }
}
