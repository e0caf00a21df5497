/*
 * One callback whose behaviour is chosen by classId. Value 0 sends a voice mute toggle over the
 * websocket. Value 1 toggles a chat ban and asks for confirmation only when banning. Any other
 * value merges a fetched UserInfoResp into the popup's current model. For 0 and 1, ref is a
 * BooleanRef holding the current state; otherwise it is an ObjectRef of PopupUserUiModel. Both
 * admin branches do nothing while RoomDataManager.roomId is blank.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.UserInfoResp
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.socket.AppWebsocketClient
import java.io.Serializable
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

class RoomUserPopupCallback(
    private val view: RoomUserPopupView,
    private val uid: Long,
    private val ref: Serializable,
    private val context: Context,
    private val classId: Int
) : (Any?) -> Unit {

    // Chat ban toggle
    constructor(uid: Long, context: Context, view: RoomUserPopupView, ref: Ref.BooleanRef) :
        this(view, uid, ref, context, 1)

    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                // Mute or unmute the user's voice
                val roomId = RoomDataManager.roomId
                if (!roomId.isBlank()) {
                    // The popup closes before the request goes out, and the reply is passed to
                    // RoomAdminActionResult.
                    view.dismiss()
                    val targetUid = uid.toString()
                    // True means the user is already muted, so isMute 0 is sent to unmute; false
                    // sends 1 to mute.
                    val isMuted = (ref as Ref.BooleanRef).element
                    val callback = RoomAdminActionResult(context)
                    val params: MutableMap<String, Any> = LinkedHashMap()
                    params["roomId"] = roomId
                    params["uid"] = targetUid
                    params["isMute"] = if (isMuted) 0 else 1
                    AppWebsocketClient.send(BaseSocketReq("muteUserVoice", params), callback)
                }
            }
            1 -> {
                // Ban or unban the user's chat; banning asks for confirmation first
                val roomId = RoomDataManager.roomId
                if (!roomId.isBlank()) {
                    val isChecked = ref as Ref.BooleanRef

                    val doMute = AdminBanAction(view, roomId, uid, isChecked)
                    // If the user is already banned, this tap lifts the ban at once. Otherwise the
                    // confirmation dialog is shown and receives doMute.
                    if (isChecked.element) {
                        doMute.invoke()
                    } else {
                        val title = context.getString(R.string.ban_chat_title)
                        val desc = context.getString(R.string.ban_chat_desc, 24.toString())
                        val contentRes = R.layout.dialog_confirm

                        val customDialog = CustomDialog.show(
                            ConfirmDialogOnBind(title, desc, false, doMute, contentRes)
                        )
                        customDialog.setMaskColor(context.getColor(R.color.color_black_60))
                        customDialog.refreshUI()
                        customDialog.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                    }
                }
            }
            else -> {
                // Merge the fetched profile into the shown model, if the popup still shows this user
                val userInfo = p1 as UserInfoResp
                val currentUid = view.currentRenderUid
                // If the popup now renders another user, or none, this response is discarded so it
                // cannot overwrite that user's model.
                if (currentUid != null && currentUid == uid) {
                    @Suppress("UNCHECKED_CAST")
                    val modelRef = ref as Ref.ObjectRef<RoomUserPopupView.PopupUserUiModel>
                    val old = modelRef.element

                    // A missing or blank nickname keeps the old one, and a blank old one falls
                    // back to the R.string.name text; e.g. " " with old "abc" gives "abc".
                    val nick = userInfo.nickname?.takeIf { it.isNotBlank() }
                        ?: old.nickname.ifBlank { context.getString(R.string.name) }

                    // Each other field takes the fetched value when it is non-null and keeps the
                    // old one otherwise, so a partial response leaves shown data in place.
                    val newModel = RoomUserPopupView.PopupUserUiModel(
                        userInfo.uid ?: old.uid,
                        userInfo.userId ?: old.userId,
                        userInfo.avatar ?: old.avatar,
                        userInfo.premiumNo ?: old.premiumNo,
                        userInfo.avatarFrameId ?: old.avatarFrameId,
                        nick,
                        userInfo.vipLevel ?: old.vipLevel,
                        userInfo.wealthLevel ?: old.wealthLevel,
                        userInfo.charmLevel ?: old.charmLevel,
                        userInfo.gameLevel ?: old.gameLevel,
                        userInfo.tags ?: old.tags,
                        userInfo.cpUser ?: old.cpUser
                    )

                    // Stored back into the shared holder before rendering, so later merges build
                    // on this model.
                    modelRef.element = newModel
                    view.renderUserInfo(newModel, context)
                }
            }
        }
    }
}
