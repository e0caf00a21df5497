package com.zallatix.live.common.events

/** The room's background changed: its id and picture. */
class EBUpdateRoomBg(val backgroundId: String?, val backgroundUrl: String?)
