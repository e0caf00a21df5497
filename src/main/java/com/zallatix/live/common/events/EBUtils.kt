package com.zallatix.live.common.events

import org.greenrobot.eventbus.EventBus

/** Posts an event on the default EventBus. */
object EBUtils {
    fun post(event: Any) = EventBus.getDefault().post(event)
}
