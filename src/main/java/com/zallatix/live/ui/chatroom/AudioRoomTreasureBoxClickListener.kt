/*
 * Selects a treasure-box level when its tab is clicked: if the box list has that level, it records
 * the choice in the shared IntRef and the activity, then re-renders the dialog binding for that
 * level.
 */
package com.zallatix.live.ui.chatroom

import android.view.View
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogTreasureBoxDetailBinding
import com.zallatix.live.dto.TreasureBoxBackBoxItem
import com.zallatix.live.dto.TreasureBoxBackBoxResp
import kotlin.jvm.internal.Ref

class AudioRoomTreasureBoxClickListener(
    private val boxes: List<TreasureBoxBackBoxItem>,
    val selectedLevelRef: Ref.IntRef,
    val level: Int,
    val activity: AudioRoomActivity,
    val binding: DialogTreasureBoxDetailBinding,
    val resp: TreasureBoxBackBoxResp
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list = boxes
        // A box with a null boxLevel counts as level 0; a click on a level missing from the list
        // changes nothing.
        if (list.none { (it.boxLevel ?: 0) == level }) return
        selectedLevelRef.element = level
        activity.treasureBoxSelectedLevel = level
        // When the response has no current level, the level just selected is used instead.
        val claimedLevel = resp.currentBoxLevel ?: selectedLevelRef.element
        activity.renderTreasureBoxLevelContent(
            binding,
            level,
            claimedLevel,
            list
        )
    }
}
