/*
 * Handles three cases chosen by classId: a room mic-count change, an invite-to-mic prompt, and the
 * result of a Yomi game init. For a count change, number becomes the seat count on the room info,
 * the activity and the RTC audio profile. The seat map is then rebuilt empty and redrawn, and a
 * confirm dialog appears if the current user is in the listed mic users. The invite branch
 * replaces any open invite dialog with a non-cancelable one. The last branch ends the loading
 * state and opens GameWebviewActivity with the game URL, or shows an error.
 */
package com.zallatix.live.net.socket

import android.content.Intent
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.kongzue.dialogx.DialogX
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.MicInfo
import com.zallatix.live.dto.SocketUpdateMicCountResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.InviteUpMicDialogBinder
import com.zallatix.live.ui.home.game.GameWebviewActivity
import com.zallatix.live.ui.home.game.HomeGameFragment
import com.zallatix.live.ui.home.game.YomiGameInitResp
import com.zallatix.live.ui.listener.ChatRoomEventListener

class AppWebsocketMsgMnLambda16 : (Any?) -> Any? {
    private var classId: Int = 0

    private var captured: Any? = null

    /**
     * In branch 0 this is the seat count, in branch 1 it goes to the invite dialog, and in the
     * last branch it is the game_id extra.
     */
    private var number: Int = 0

    constructor(targetCount: Int, data: SocketUpdateMicCountResp) {
        this.classId = 0
        this.captured = data
        this.number = targetCount
    }

    constructor(captured: Any, number: Int, classId: Int) {
        this.classId = classId
        this.captured = captured
        this.number = number
    }

    override fun invoke(input: Any?): Any? {
        when (classId) {
            0 -> {
                val chatRoomEventListener = input as ChatRoomEventListener
                val data = captured as SocketUpdateMicCountResp
                val inMicUserList = data.inMicUserList
                val chatRoomEventListener1 = chatRoomEventListener as AudioRoomActivity
                val roomInfoModel = RoomDataManager.mRoomInfo
                roomInfoModel?.roomMicCount = number
                chatRoomEventListener1.micCount = number
                RoomDataManager.updateRtcAudioProfile(number)
                // The seats start empty in the new mode (whoever sat is told below).
                RoomDataManager.mMicQueueMemberMap.clear()
                // Seats 0 to number-1 each get an empty RoomMicModel with MicInfo(0, 0, pos). For
                // example, number 5 gives keys 0 to 4, and no seat keeps its old member.
                for (pos in 0 until number) RoomDataManager.mMicQueueMemberMap.put(pos, RoomMicModel(MicInfo(0, 0, pos), null, 0L))
                // initRoomMic runs after the map is refilled, so the adapter is built from the
                // empty seats.
                chatRoomEventListener1.initRoomMic()
                if (inMicUserList.isNullOrEmpty()) {
                    Unit
                } else {
                    // inMicUserList is split on commas and matched exactly, so "12,34" with userId
                    // "34" shows the dialog, while "12" alone shows nothing.
                    inMicUserList.split(",").find {
                        it == AuthManager.userId
                    }?.also {
                        CustomDialog.show(
                            ConfirmDialogOnBind(
                                chatRoomEventListener1.getString(R.string.room_mic_updated),
                                chatRoomEventListener1.getString(R.string.room_mic_updated_tip),
                                true,
                                {},
                                R.layout.dialog_confirm
                            )
                        ).apply {
                            // Mask colour, refreshUI and the dialog mode are set on the dialog
                            // returned by show.
                            maskColor = chatRoomEventListener1.getColor(R.color.color_black_60)
                            refreshUI()
                            dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
                        }
                    }
                }
            }
            1 -> {
                val chatRoomEventListener = input as ChatRoomEventListener
                val inviteText = captured as String
                val chatRoomEventListener1 = chatRoomEventListener as AudioRoomActivity
                // No dialog is shown for an activity that is finishing or destroyed.
                if (chatRoomEventListener1.isFinishing || chatRoomEventListener1.isDestroyed) {
                    Unit
                } else {
                    val validFreeMicClass = inviteText.ifBlank { "" }
                    // The previous invite dialog is dismissed and the new one is stored in
                    // inviteUpMicDialog, so the next call can dismiss it in turn.
                    chatRoomEventListener1.inviteUpMicDialog?.dismiss()
                    CustomDialog.show(
                        InviteUpMicDialogBinder(
                            chatRoomEventListener1,
                            validFreeMicClass,
                            number,
                            R.layout.dialog_invite_up_mic
                        )
                    ).apply {
                        dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
                        maskColor = ContextCompat.getColor(
                            chatRoomEventListener1,
                            R.color.color_black_60
                        )
                        refreshUI()
                        isCancelable = false
                        chatRoomEventListener1.inviteUpMicDialog = this
                    }
                }
                Unit
            }
            else -> {
                val yomiInitResp = input as YomiGameInitResp
                val fragment = captured as HomeGameFragment
                // The initializing flag and loading dialog are cleared before any check, so a
                // detached fragment or a missing URL still ends the loading state.
                fragment.isYomiInitializing = false
                (fragment.activity as? BaseActivity)?.loadingDialog?.dismiss()
                // A fragment with no context stops here without starting anything.
                val homeGamesFragment = fragment.context ?: return Unit
                val yomiGameUrl = yomiInitResp.gameUrl
                // A null gameUrl shows the game error instead of opening the web view.
                if (yomiGameUrl == null) {
                    fragment.showGameError()
                    return Unit
                }
                Intent(homeGamesFragment, GameWebviewActivity::class.java).also {
                    it.putExtra("game_url", yomiGameUrl)
                    it.putExtra("game_id", number)
                    it.putExtra("game_type", 3)
                    homeGamesFragment.startActivity(it)
                }
                Unit
            }
        }
        return Unit
    }
}
