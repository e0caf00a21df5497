/*
 * Serves two paths chosen by classId. With 0 it toggles local muting of one remote user's audio
 * through the RTC engine. With any other value it forwards a follow state to a callback while the
 * popup still shows that user. The untyped target, extra and argument are cast per path, so a
 * classId that does not match the constructor arguments throws ClassCastException.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.events.EBLocalMute
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.manager.RoomVoiceManager
import com.zallatix.live.net.rtc.RTCManager
import org.greenrobot.eventbus.EventBus

class MuteActionHandler(
    private val target: Any, private val uid: Long, private val extra: Any, private val classId: Int
) : (Any?) -> Any? {

    /**
     * For classId 0, arg is the clicked View; otherwise it is the follow Boolean.
     */
    override fun invoke(arg: Any?) = if (classId == 0) onMuteButtonClicked(
        target as ImageView, uid, extra as Context, arg as View
    ) else onFollowStateChanged(target as RoomUserPopupView, arg as Boolean)

    private fun onMuteButtonClicked(
            muteBtn: ImageView, uid: Long, context: Context, v: View
    ) {
        val nextLocalSelected = !muteBtn.isSelected
        // A null engine yields null, which is not 0, so it counts as a failure and nothing
        // changes.
        val ok = RTCManager.
                engine
                ?.muteRemoteAudioStream(uid.toInt(), nextLocalSelected) == 0

        if (!ok) {
            ToastTools.show(context.getString(R.string.operation_failed))
            return
        }

        // RoomVoiceManager owns the shared local-mute set, so every edit here locks on that
        // object.
        if (nextLocalSelected) {
            synchronized(RoomVoiceManager) {
                RoomVoiceManager.localMuteUidSet.add(uid)
            }
        } else {
            synchronized(RoomVoiceManager) {
                RoomVoiceManager.localMuteUidSet.remove(uid)
            }
            // Re-apply the global remote mute after a single user was unmuted
            if (RTCManager._isRemoteMute) {
                val resultValue = RTCManager.
                        engine
                        ?.muteAllRemoteAudioStreams(RTCManager._isRemoteMute) ?: -9999
                if (resultValue == 0) RTCManager._isRemoteMute = RTCManager._isRemoteMute
            }
        }
        // The button, event and toast update only after the engine accepted the call. A rejected
        // call leaves the button as it was.
        muteBtn.isSelected = nextLocalSelected
        // The event carries the uid so subscribers know which user's mute state changed.
        EventBus.getDefault().post(EBLocalMute(uid))
        ToastTools.show(context.getString(R.string.operation_successful))
    }

    // Only forwards the state while the popup still shows this user
    private fun onFollowStateChanged(popup: RoomUserPopupView, state: Boolean) {
        val renderUid = popup.currentRenderUid
        if (renderUid != null && renderUid == uid && popup.binding != null) {
            @Suppress("UNCHECKED_CAST")
            (extra as FollowStateAction).invoke(state)
        }
    }
}

/** Told a user's follow state. */
typealias FollowStateAction = (Boolean) -> Unit
