/*
 * Persists a switch's checked state into SPUtils preferences under a key chosen by classId.
 */
package com.zallatix.live.ui.chatroom.views

import com.blankj.utilcode.util.SPUtils
import android.widget.CompoundButton

import com.blankj.utilcode.util.Utils

class GlobalEffectPopupViewSwitchListener(private val classId: Int): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        view: CompoundButton,
        isChecked: Boolean
    ) {
        when(classId){
            // Only 0 selects this key; any other classId writes the avatar-frame key.
            0 -> SPUtils.getInstance().put("global_effect_entry_floating", isChecked)
            else -> SPUtils.getInstance().put("global_effect_avatar_frame", isChecked)
        }
    }
}
