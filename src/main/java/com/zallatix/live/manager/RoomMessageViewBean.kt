/*
 * Mutable holder bundling cached messages, a shown-message list, two flags and a last position.
 */
package com.zallatix.live.manager

import java.util.ArrayList

data class RoomMessageViewBean(
    var cacheMessages: Any? = null,

    var showMessages: ArrayList<Any?>? = null,

    var isMsgBottom: Boolean = false,

    var isShowTip: Boolean = false,

    var mLastPosition:Int = 0
)
