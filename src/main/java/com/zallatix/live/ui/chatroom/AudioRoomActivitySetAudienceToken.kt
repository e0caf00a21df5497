/*
 * Switches the RTC engine to the audience role: it fetches an audience token, renews the engine
 * with it, sets the audience flag and role, then runs the optional callback. A null token response
 * changes nothing and skips the callback.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.SWTokenResp
import com.zallatix.live.net.rtc.RTCManager

import io.agora.rtc2.Constants

internal suspend fun AudioRoomActivity.setAudienceToken(call: (() -> Unit)? = null) {
    val roleTokenResp: SWTokenResp? = getSWToken(Constants.CLIENT_ROLE_AUDIENCE)
    if (roleTokenResp != null) {
        val token: String? = roleTokenResp.token
        RTCManager.engine?.renewToken(token.orEmpty())

        RTCManager.isAudienceRole = true
        RTCManager.engine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)

        call?.invoke();
    }
}
