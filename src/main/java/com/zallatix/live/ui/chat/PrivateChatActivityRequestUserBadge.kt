package com.zallatix.live.ui.chat

import com.zallatix.live.service.UserService

suspend fun PrivateChatActivity.requestUserBadge(uid: Long) {
    // The profile (header, badges, gift target, conversation row) is applied by
    // PrivateChatCallback20 branch 1; failures go to PrivateChatFunction2 branch 1.
    UserService.fetchUserInfo(uid.toString(), PrivateChatCallback20(this, uid, 1), PrivateChatFunction2(this, 1))
}
