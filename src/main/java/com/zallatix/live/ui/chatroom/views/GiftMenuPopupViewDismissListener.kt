/*
 * Clears the gift count button's selected state whenever the attached popup closes, however it was
 * dismissed.
 */
package com.zallatix.live.ui.chatroom.views

import android.widget.PopupWindow

class GiftMenuPopupViewDismissListener(
    private val view: GiftMenuPopupView
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        view.vb.btnGiftCount.isSelected = false
    }
}
