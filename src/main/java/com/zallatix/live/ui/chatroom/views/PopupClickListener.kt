/*
 * Click listener for the user popup with two modes, picked by constructor. The gift button hands
 * the shown user to the room activity's gift popup, and the admin button toggles that user's room
 * admin role. Each constructor stores its state as Serializable and sets classId, and onClick
 * casts the state back by that id. The two must stay paired.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zallatix.live.common.widgets.cls.LoadingDialog
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.chat.HomeChatFragmentLambda3
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PopupClickListener : View.OnClickListener {
    private val context: Context
    private val uid: Long
    private val owner: RoomUserPopupView
    private val state: Serializable
    private val classId: Int

    /**
     * Gift mode, classId 0: the ref holds the popup's current UI data for the user.
     */
    constructor(context: Context, uid: Long, uiData: Ref.ObjectRef<RoomUserPopupView.PopupUserUiModel>, owner: RoomUserPopupView) {
        this.context = context
        this.uid = uid
        this.state = uiData as Serializable
        this.owner = owner
        this.classId = 0
    }

    /**
     * Admin mode, classId 1: the ref holds whether the user is an admin now.
     */
    constructor(uid: Long, context: Context, owner: RoomUserPopupView, state: Ref.BooleanRef) {
        this.context = context
        this.uid = uid
        this.state = state as Serializable
        this.owner = owner
        this.classId = 1
    }

    override fun onClick(v: View) {
        when (classId) {
            0 -> onGiftButtonClicked(context, uid, state as Ref.ObjectRef<RoomUserPopupView.PopupUserUiModel>)
            else -> onAdminButtonClicked(context, uid, state as Ref.BooleanRef)
        }
    }

    private fun onGiftButtonClicked(
        context: Context, uid: Long, uiData: Ref.ObjectRef<RoomUserPopupView.PopupUserUiModel>
    ) {
        val activity = context as? AudioRoomActivity ?: return
        // The UI data is read at click time, so the gift target reflects the latest data in the
        // ref.
        val ui = uiData.element
        val target = SendGiftTargetUserBean(
            uid,
            ui.avatar,
            ui.nickname,
            ui.vipLevel,
            ui.avatarFrameId
        )
        // The owner popup is dismissed and its field cleared before the gift popup opens, so the
        // activity keeps no reference to a closed popup.
        activity.audioRoomOwnerPopupView?.dismiss()
        activity.audioRoomOwnerPopupView = null
        activity.showGiftPopup(target)
        owner.dialog?.dismiss()
    }

    private fun onAdminButtonClicked(context: Context, uid: Long, state: Ref.BooleanRef) {
        val activity = context as? AudioRoomActivity ?: return
        // The request asks for the opposite of the current flag. For example, a current true sends
        // false.
        val next = !state.element
        // onDone keeps the same state ref and owner.
        val onDone = HomeChatFragmentLambda3(23, state, owner)
        // Without a room id, neither the loading dialog nor the request starts.
        if (RoomDataManager.roomId.isNotBlank()) {
            val loading = LoadingDialog(activity)
            loading.show()
            activity.lifecycleScope.launch {
                owner.updateRoomAdmin(next, uid, onDone, loading)
            }
        }
    }
}
