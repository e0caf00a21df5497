package com.zallatix.live.manager

import android.content.Context
import com.zallatix.live.ui.web.AppWebActivity

object JumpManager {
    /** Opens a banner's or setting's link: web addresses in the app's web page; others are ignored. */
    fun onJump(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        if (url.startsWith("http://") || url.startsWith("https://")) {
            AppWebActivity.start(context, url, false)
        }
    }
}
