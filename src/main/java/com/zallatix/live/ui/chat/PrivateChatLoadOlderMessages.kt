/*
 * Loads chat history older than the top visible message. It tries local storage on the IO
 * dispatcher first, and only then the server's getMessageList with direction older. Items from
 * either source go to OlderMessagesRunnable on the UI thread, together with anchorMsgId and
 * topOffset. The finally block resets isLoadingOlder on every exit, including early returns and
 * exceptions.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.dto.MessageListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.http.ApiUrl
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addHeader
import com.zallatix.live.rxhttp.toAwaitResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 先本地、再服务端补拉（getMessageList direction=older）
 */
suspend fun PrivateChatActivity.loadOlderMessages(
    firstMsgSeq: Long,
    targetId: Long,
    beforeMsgSeq: Long,
    anchorMsgId: String,
    topOffset: Int,
) {
    try {
        val localList = withContext(Dispatchers.IO) {
            localOlderMessages(beforeMsgSeq, targetId)
        }

        // A local hit ends the load here, so the server is not asked and hasMoreOlder keeps its
        // value.
        if (localList.isNotEmpty()) {
            runOnUiThread(OlderMessagesRunnable(this@loadOlderMessages, localList, anchorMsgId, topOffset))
            return
        }

        val request = RxHttp.postJson(ApiUrl.getRealApiUrl("/v1/getMessageList"))
            .add("since_msg_seq", firstMsgSeq)
            .add("direction", "older")
            .add("peer_uid", targetId)
            .addHeader(AuthManager.getAccessToken())
            .apply {
                if (chatId.isNotEmpty()) add("chat_id", chatId)
            }

        // 请求失败时直接结束，不再处理
        val result = runCatching { request.toAwaitResponse<MessageListResp?>().await() }
        // A failed request leaves hasMoreOlder unchanged.
        if (result.isFailure) return
        val resp = result.getOrNull()

        if (resp?.clear_local == true) {
            clearLocalMessages()
            mAdapter?.submitList(emptyList())
        }

        val sorted = (resp?.msg_list ?: emptyList()).sortedBy { it.msg_seq }
        val newItems = sorted.map { ConversationListHelper.buildChatItem(it) }

        // Either a has_more of false or an empty page ends paging, but a page of 20 items with
        // has_more false is still shown.
        if (resp?.has_more == false || newItems.isEmpty()) {
            hasMoreOlder = false
        }
        if (newItems.isEmpty()) return

        runOnUiThread(OlderMessagesRunnable(this@loadOlderMessages, newItems, anchorMsgId, topOffset))
        saveMessagesToDb(resp?.msg_list ?: emptyList())
    } finally {
        isLoadingOlder = false
    }
}
