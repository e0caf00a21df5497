package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.animation.BaseAnimEntity

/**
 * One top float: mType 1 game reward, 7 lucky bag, 8 treasure box, 11 gift; each kind fills
 * the fields it shows.
 */
class RoomFloatMessage : BaseAnimEntity() {
    var userHead: String = ""
    var nick: String = ""
    var content: String? = null
    var gameId: Int = 0
    var gameHead: String? = null
    var roomId: Long = 0L
    var roomTitle: String? = null
    var targetAvatar: String? = null
    var targetNick: String? = null
    var giftUrl: String? = null
    var giftNum: Int = 0
    var floatType: Int = 0
}
