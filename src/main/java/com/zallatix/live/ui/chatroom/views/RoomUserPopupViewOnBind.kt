/*
 * Binds the bottom-dialog popup for one chat-room user. It renders a placeholder model at once
 * and, only when hosted by AudioRoomActivity, fetches the profile and follow status in that
 * activity's lifecycle scope to refresh the view. Which moderator, mic, admin and social actions
 * are visible is decided once at bind time from the local user's and the target's room roles in
 * RoomDataManager. The click listeners delegate to RoomUserPopupView. The local vars they capture
 * (currentUserInfo, isFollowing, isTargetAdmin and the two mute flags) are rewritten by result
 * callbacks, so later taps act on the latest known state.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.manager.RoomVoiceManager
import com.zallatix.live.service.UserService
import com.zallatix.live.ui.chatroom.AudioRoomActivity

import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * isBanMic and isBanMessage count as banned only when equal to 1; null or any other value means
 * not banned.
 */
class RoomUserPopupViewOnBind(
    private val view: RoomUserPopupView,
    private val context: Context,
    private val uid: Long,
    private val isBanMic: Int?,
    private val isBanMessage: Int?,
    private val onReport: ((RoomUserPopupView.PopupUserUiModel) -> Unit)?,
    layout: LinearLayout
) : OnBindView<BottomDialog>(layout) {

    override fun onBind(dialog: BottomDialog, v: View) {
        // Without a binding the method returns before rendering, starting requests or attaching
        // any listener.
        val b = view.binding ?: return

        // 数据处理
        val rid = uid
        // Recording which uid is on screen lets the asynchronous profile reply check that it still
        // belongs to this popup before it replaces currentUserInfo.
        view.currentRenderUid = rid
        // Placeholder holding only the uid and a localized default name, so the popup shows
        // something before any network reply.
        var currentUserInfo =
            RoomUserPopupView.PopupUserUiModel(
                rid, null, null, null, null,
                context.getString(R.string.name),
                null, null, null, null, null, null
            )
        view.renderUserInfo(currentUserInfo, context)

        val updateUI: (RoomUserPopupView.PopupUserUiModel) -> Unit = { info ->
            view.renderUserInfo(info, context)
            currentUserInfo = info
        }
        if (context is AudioRoomActivity) {
            context.lifecycleScope.launch {
                // RoomUserPopupCallback's profile branch merges the reply onto the shown model
                // and renders it while this uid is still shown.
                val profileRef = Ref.ObjectRef<RoomUserPopupView.PopupUserUiModel>().apply { element = currentUserInfo }
                // After the callback runs, whatever model it left in profileRef becomes
                // currentUserInfo. That model is then what the report, mention, copy-id,
                // private-chat and gift actions receive.
                UserService.fetchUserInfo(
                    rid.toString(),
                    { info, _ ->
                        RoomUserPopupCallback(view, rid, profileRef, context, 2).invoke(info)
                        if (view.currentRenderUid == rid) currentUserInfo = profileRef.element
                    },
                    null
                )
            }
        }

        val currentRid = uid.toString()
        val localUserId = AuthManager.getUserId()
        // Both ids are compared as strings. A match means the user is viewing their own profile,
        // which hides the follow, mention, chat, report and moderator actions.
        val isOwnerProfile = currentRid == localUserId
        val isLocalOwner = RoomDataManager.isRoomOwner()
        val isLocalSubHost = RoomDataManager.isRoomSubHost()
        val isLocalAdmin = RoomDataManager.isRoomAdmin()
        val isLocalPrivileged = isLocalOwner || isLocalSubHost

        val isTargetOwner = RoomDataManager.isRoomOwner(currentRid)
        val isTargetSubHost = RoomDataManager.mRoomSubHostMap.getOrDefault(currentRid, false)
        var isTargetAdmin = RoomDataManager.mRoomAdminMap.getOrDefault(currentRid, false)
        val isOnMic = RoomDataManager.isOnMic(currentRid)

        var initialIsMuted = isBanMic == 1
        var initialIsTextMuted = isBanMessage == 1
        var isFollowing: Boolean? = null

        // 更多操作区域
        val llModeratorActions = b.llModeratorActions

        // 房主可管理所有人；副房主可管理管理员和普通成员；管理员只能管理普通成员
        val isTargetNormal = !isTargetOwner && !isTargetSubHost && !isTargetAdmin
        // Worked cases: a sub-host viewing an admin gets true; an admin viewing a sub-host gets
        // false because the target is not normal; any role viewing their own profile gets false.
        // The whole moderator row is shown or hidden by this one flag.
        val canBanMic = !isOwnerProfile && when {
            isLocalOwner -> true
            isLocalSubHost -> isTargetAdmin || isTargetNormal
            isLocalAdmin -> isTargetNormal
            else -> false
        }
        llModeratorActions.visibility = if (canBanMic) View.VISIBLE else View.GONE

        // On-mic state is read once, so these actions keep their visibility even if the target
        // leaves or joins the mic while the popup is open.
        val micActionVisibility = if (isOnMic) View.VISIBLE else View.GONE
        b.flLockSeatAction.visibility = micActionVisibility
        b.flKickMicAction.visibility = micActionVisibility
        b.vActionDivider1.visibility = micActionVisibility
        b.vActionDivider2.visibility = micActionVisibility

        b.flMuteAudioAction.isSelected = initialIsMuted
        b.flTextBanAction.isSelected = initialIsTextMuted
        b.ivMuteAudioAction.setImageResource(if (initialIsMuted) R.mipmap.ic_room_user_voice_off else R.mipmap.ic_room_user_voice_on)
        b.ivTextBanAction.setImageResource(if (initialIsTextMuted) R.mipmap.ic_room_user_chat_off else R.mipmap.ic_room_user_chat_on)

        b.ivLeaveMic.visibility = if (isOwnerProfile && isOnMic) View.VISIBLE else View.GONE
        b.ivLeaveMic.setDelayOnClickListener {
            // Repeats the visibility condition, so a click never calls leaveMic unless this is the
            // user's own profile and they were on mic at bind time.
            if (!isOwnerProfile || !isOnMic) return@setDelayOnClickListener
            view.leaveMic(uid)
        }

        b.llFollowAction.visibility = if (isOwnerProfile) View.GONE else View.VISIBLE
        b.llMentionAction.visibility = if (isOwnerProfile) View.GONE else View.VISIBLE
        b.llPrivateChatAction.visibility = if (isOwnerProfile) View.GONE else View.VISIBLE
        b.ivReportUser.visibility = if (isOwnerProfile) View.GONE else View.VISIBLE
        if (!isOwnerProfile) {
            b.ivReportUser.setOnClickListener {
                // currentUserInfo is read at click time, so once the profile fetch finishes the
                // report gets the fetched model rather than the placeholder.
                onReport?.invoke(currentUserInfo)
            }
        }

        if (!isOwnerProfile) {
            // The not-followed state shows until requestFollowStatus answers. isFollowing stays
            // null until then, and an early tap passes that null to toggleFollow.
            RoomUserPopupView.updateFollowUI(false, b.ivFollowAction, b.tvFollowAction, context)
            val callback: (Boolean) -> Unit = { followed ->
                isFollowing = followed
                RoomUserPopupView.updateFollowUI(followed, b.ivFollowAction, b.tvFollowAction, context)
            }

            if (context is AudioRoomActivity) {
                context.lifecycleScope.launch {
                    requestFollowStatus(rid, view, callback)
                }
            }

            b.llFollowAction.setDelayOnClickListener {
                view.toggleFollow(context, rid, isFollowing) { followed ->
                    isFollowing = followed
                    RoomUserPopupView.updateFollowUI(followed, b.ivFollowAction, b.tvFollowAction, context)
                }
            }
            b.llMentionAction.setDelayOnClickListener {
                view.mentionUser(context, currentUserInfo)
            }
        }

        // Only the owner or a sub-host may grant or revoke admin, and never on an owner or
        // sub-host target. A plain admin never sees this toggle.
        val showAdminAction =
            !isOwnerProfile && isLocalPrivileged && !isTargetOwner && !isTargetSubHost
        b.llAdminAction.visibility = if (showAdminAction) View.VISIBLE else View.GONE

        if (showAdminAction) {
            view.updateAdminBtn(isTargetAdmin)
            view.binding?.llAdminAction?.setOnClickListener {
                // The callback stores the new admin flag, so the next tap passes the updated state
                // instead of the value read at bind.
                view.switchRoomAdmin(context, rid, isTargetAdmin) { isAdmin ->
                    isTargetAdmin = isAdmin
                }
            }
        }
        // --- 业务功能绑定 ---
        b.flLockSeatAction.setDelayOnClickListener {
            view.lockSeat(context, uid)
        }
        b.flKickMicAction.setDelayOnClickListener {
            view.kickMic(uid)
        }

        // 处理本地静音标识
        b.ivLocalMuteState.visibility = if (!isOwnerProfile && isOnMic) View.VISIBLE else View.GONE
        // Membership is read while holding the RoomVoiceManager monitor.
        b.ivLocalMuteState.isSelected = synchronized(RoomVoiceManager) {
            RoomVoiceManager.localMuteUidSet.contains(rid)
        }
        b.ivLocalMuteState.setDelayOnClickListener {
            RoomUserPopupView.toggleLocalMute(b.ivLocalMuteState, rid, context)
        }

        b.flMuteAudioAction.setDelayOnClickListener {
            // Each tap requests the inverse of the last known state, and the callback stores the
            // result. Example: with isBanMic = 1, the first tap asks for false (unban); after
            // success, the next tap asks for true.
            view.setMicBan(context, rid, !initialIsMuted) { banned ->
                initialIsMuted = banned
            }
        }
        b.flTextBanAction.setDelayOnClickListener {
            view.setTextBan(context, rid, !initialIsTextMuted) { banned ->
                initialIsTextMuted = banned
            }
        }
        b.flKickRoomAction.setDelayOnClickListener {
            view.kickOutRoom(context, uid)
        }

        b.llCopyUserId.setDelayOnClickListener {
            RoomUserPopupView.copyUserId(context, currentUserInfo)
        }

        b.llPrivateChatAction.setDelayOnClickListener {
            RoomUserPopupView.openPrivateChat(context, currentRid, currentUserInfo)
        }

        b.llProfileAction.setDelayOnClickListener {
            RoomUserPopupView.openUserProfile(context, uid)
        }
        b.llGiftAction.setOnClickListener {
            view.showGiftPanel(context, rid, currentUserInfo)
        }
    }
}
