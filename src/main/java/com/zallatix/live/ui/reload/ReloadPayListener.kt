package com.zallatix.live.ui.reload

import com.blankj.utilcode.util.ThreadUtils

/**
 * GooglePayFlow's listener for ReloadActivity: each result is handed to the activity on the UI
 * thread.
 */
class ReloadPayListener(val activity: ReloadActivity) {
    fun onLaunchPayError(errorInfo: String?) {
        ThreadUtils.runOnUiThread { activity.onLaunchPayError(errorInfo) }
    }

    fun onRequestPayEnd() {
        ThreadUtils.runOnUiThread { activity.onRequestPayEnd() }
    }
}
