/*
 * Binds the invite-to-mic dialog. The id given to OnBindView selects the layout, and onBind fills
 * that layout's views: the inviter's name goes into the invite message, and the two buttons get
 * their click listeners.
 */
package com.zallatix.live.ui.chatroom

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.ui.chatroom.views.AcceptInviteClickListener
import com.zallatix.live.ui.chatroom.views.RejectInviteClickListener

internal class InviteUpMicDialogBinder(private val activity: AudioRoomActivity,
                                      private val inviterName: String, private val pos: Int, id : Int) :
    OnBindView<CustomDialog>(id) {
    override fun onBind(dialog: CustomDialog, v: View) {
        v.findViewById<TextView>(R.id.tvInviteMessage).text = activity.getString(R.string.invite_join_party_message, inviterName)
        // Accept is given the dialog, the activity and the seat position pos, while reject gets
        // only the dialog.
        v.findViewById<TextView>(R.id.btnAccept).setOnClickListener(AcceptInviteClickListener(dialog, activity, pos))
        v.findViewById<TextView>(R.id.btnReject).setOnClickListener(RejectInviteClickListener(dialog))
    }
}
