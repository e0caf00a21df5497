package com.zallatix.live.ui.chatroom.adapter

import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.common.widgets.cls.TagsView
import com.zallatix.live.dto.SocketMemberBean

/** Shows the member's VIP, wealth, charm and game level badges; a null member shows none. */
fun TagsView.bindUserBadge(user: SocketMemberBean?) {
    bind(UserBadgeData(user?.vipLevel, user?.wealthLevel, user?.charmLevel, user?.gameLevel))
}
