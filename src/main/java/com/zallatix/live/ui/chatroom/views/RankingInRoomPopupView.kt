/*
 * Holds the ranking popup's binding, dialog and pager helpers, which the bind step fills in, and
 * releases all of them on dismiss.
 */
package com.zallatix.live.ui.chatroom.views

import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.dialogs.BottomMenu
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.PopupRoomRankBinding

class RankingInRoomPopupView {
    var binding: PopupRoomRankBinding? = null
    var typeTabMediator: TabLayoutMediator? = null
    var pageChangeCallback: RankingInRoomPageChangeCallback? = null
    var dialog: BottomMenu? = null
    /**
     * Detaches the mediator and removes the callback before clearing the adapter. The dialog still
     * closes when binding is null, and every field is set to null so a later bind starts fresh.
     */
    fun dismiss() {
        binding?.let {
            typeTabMediator?.detach()
            typeTabMediator = null
            pageChangeCallback?.let { callback ->
                it.vpRank.unregisterOnPageChangeCallback(callback)
            }
            pageChangeCallback = null
            it.vpRank.adapter = null
        }
        dialog?.dismiss()
        dialog = null
    }
}
