/*
 * Sends a feedback entry as a form post with the current user id, the type code and the text. It
 * runs in the activity's lifecycle scope, so it is cancelled when the activity is destroyed. The
 * loading dialog is shown first and dismissed on either outcome, and only a successful post calls
 * onSuccess.
 */
package com.zallatix.live.ui.setting

import androidx.lifecycle.lifecycleScope
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

fun FeedbackActivity.submitFeedback(type: FeedbackType, content: String, onSuccess: () -> Unit) {
    lifecycleScope.launch {
        loadingDialog.show()
        // Anything thrown while building or awaiting the post goes to onFailure; cancellation
        // is rethrown from there so it still ends the coroutine.
        runCatching {
            RxHttp.postForm("/api/feedback/post")
                .add("uid", AuthManager.userId)
                .add("type", type.type)
                .add("content", content)
                .toAwaitResponse<String>()
                .await()
        }.onSuccess {
            loadingDialog.dismiss()
            ToastTools.show(getString(R.string.submitted_successfully))
            onSuccess()
        }.onFailure { it ->
            loadingDialog.dismiss()
            if (it is CancellationException) throw it
            // Other failures show their message as a toast and skip onSuccess, so the page keeps
            // the typed text for another try.
            ToastTools.show(it.message)
        }
    }
}
