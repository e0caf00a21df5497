/*
 * Holds the plain values the transfer dialog displays and checks against.
 */
package com.zallatix.live.ui.chat

class TransferPopupView {


    data class TransferDialogData(
        val nickname: String,
        val avatar: String,
        val userIdText: String?,
        val balance: Long
    )


}
