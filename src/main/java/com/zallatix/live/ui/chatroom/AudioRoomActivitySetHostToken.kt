/*
 * Promotes the local user to broadcaster. A null token response returns silently, and an empty
 * token returns after a toast. Any non-zero renew result stops with "join failed", including -9999
 * when no engine exists. After that the role is set, publishing and mic input are unmuted, and the
 * mic icon is refreshed.
 */
package com.zallatix.live.ui.chatroom

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.SWTokenResp
import com.zallatix.live.net.rtc.RTCManager

import io.agora.rtc2.Constants

internal suspend fun AudioRoomActivity.setHostToken() {
    val roleTokeResp: SWTokenResp? =
        getSWToken(Constants.CLIENT_ROLE_BROADCASTER)
    if (roleTokeResp == null) return
    val token: String? = roleTokeResp.token
    if (TextUtils.isEmpty(token)) {
        ToastTools.show("Token is null")
        return
    }
    val errCode: Int = RTCManager.engine?.renewToken(token.orEmpty()) ?: -9999
    LogUtils.dTag(TAG, "renew_token $errCode")
    if (errCode != 0) {
        ToastTools.show("join failed")
        return
    }

    RTCManager.isAudienceRole = false
    RTCManager.engine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
    // isMute is cleared only when unmuting publishing returns 0.
    if (RTCManager.setLocalAudioPublishingMuted(false) == 0) {
        RTCManager.isMute = false
    }

    RTCManager.setMicrophoneInputMuted(false)

    updateMicButtonIcon()
}
