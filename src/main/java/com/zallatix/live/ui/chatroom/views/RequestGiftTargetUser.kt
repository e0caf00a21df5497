/*
 * Fetches the peer's profile for gift sending. If the popup still shows that peer, it updates the
 * header and adapter, saves the profile to the database when it changed, and enables the gift
 * button. On failure it clears the gift target and disables the button, unless the error was
 * already handled or the peer has changed.
 */
package com.zallatix.live.ui.chatroom.views

import androidx.lifecycle.lifecycleScope

import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.service.UserService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 请求对方用户信息（用于送礼）
 */
internal suspend fun AudioRoomChatPopupView.requestGiftTargetUser(peerUid: Long) {
    val accountStr = peerUid.toString()
    UserService.fetchUserInfo(
        accountStr,
        { userInfoResp, _ ->
            // 返回时对方已切换则丢弃结果
            val currentPeerUid = targetUserId.toLongOrNull() ?: 0L
            if (currentPeerUid != peerUid) return@fetchUserInfo
            val apiAvatar = userInfoResp.avatar.orEmpty()
            val apiName = userInfoResp.nickname.orEmpty()
            // Blank API fields keep the current values. For example, an empty nickname leaves
            // targetName as it was.
            val finalAvatar = apiAvatar.ifBlank { targetAvatar }
            val finalName = apiName.ifBlank { targetName }
            val host = hostActivity
            val b = binding
            if (host != null && !host.isFinishing && !host.isDestroyed && b != null) {
                // This is checked before the fields are overwritten. Afterwards both sides would
                // be equal and the database sync would be skipped.
                val profileChanged = finalAvatar != targetAvatar || finalName != targetName
                targetAvatar = finalAvatar
                targetName = finalName
                b.tvPeerName.text = finalName
                val ctx = b.root.context
                ImageTools.loadCircleImage(ctx, b.ivPeerAvatar, targetAvatar)
                messageAdapter?.updateTargetProfile(targetAvatar, targetName)
                if (profileChanged) {
                    val acid = targetUserId
                    if (acid.isNotEmpty()) {
                        // The database write runs on the IO dispatcher in the activity's lifecycle
                        // scope.
                        hostActivity?.lifecycleScope?.launch(Dispatchers.IO) {
                            syncConversationProfileToDb(acid, finalName, finalAvatar)
                        }
                    }
                }
            }
            // This is set even when the UI branch was skipped. uid falls back to peerUid, while
            // the other fields keep the raw API values, which may be null.
            giftTargetUser = SendGiftTargetUserBean(
                userInfoResp.uid ?: peerUid,
                userInfoResp.avatar,
                userInfoResp.nickname,
                userInfoResp.vipLevel,
                userInfoResp.avatarFrameId
            )
            updateGiftButtonState(true)
        },
        { _, handled ->
            val currentPeerUid = targetUserId.toLongOrNull() ?: 0L
            // When the peer has changed, the newer peer's state is left alone.
            if (!handled && currentPeerUid == peerUid) {
                giftTargetUser = null
                updateGiftButtonState(false)
            }
        }
    )
}
