/*
 * Holds where a reward icon comes from: a resource id, a url, or neither.
 */
package com.zallatix.live.common.widgets.cls.avatar

class AppResourceManager {
    data class RewardIconSource(val resId: Int? = null, val url: String? = null)
}
