package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.dto.MessageListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.http.ApiUrl
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpJsonParam
import com.zallatix.live.rxhttp.addHeader
import com.zallatix.live.ui.chat.ConversationListHelper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun AudioRoomChatPopupView.loadOlderMessages(
    anchorMsgId: String,
    topOffset: Int,
    firstMsgSeq: Long,
    targetId: Long,
    beforeMsgSeq: Long
) {
    try {
        val localHistory = withContext(Dispatchers.IO) {
            loadLocalOlderMessages(beforeMsgSeq, targetId)
        }

        // Local history takes priority; the server is queried only when no local rows exist.
        if (localHistory.isNotEmpty()) {
            val merged = mergeMessageDedupByMsgId(
                localHistory,
                messageAdapter?.items ?: emptyList()
            )
            messageAdapter?.submitList(merged)

            val binding = this.binding ?: return
            if (anchorMsgId.isNotEmpty()) {
                // Posted so the scroll is restored after the list update is applied.
                binding.rvMessage.post {
                    ScrollToMessageRunnable(this, binding, topOffset, anchorMsgId, 0).run()
                }
            }
            return
        }

        val token = AuthManager.getAccessToken()
        val request = RxHttpJsonParam(JsonParam(ApiUrl.getRealApiUrl("/v1/getMessageList"), Method.POST))
            .addHeader(token)
            .add("since_msg_seq", firstMsgSeq)
            .add("direction", "older")
            .add("peer_uid", targetId)
            .apply {
                if (targetChatId.isNotEmpty()) {
                    add("chat_id", targetChatId)
                }
            }

        // An OkResponse<T> type is parsed as T and wrapped back afterwards
        val type: Type = typeOf<MessageListResp?>().javaType
        val dataType = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0)
            ?: type
        val parser = ResponseParser<MessageListResp?>(dataType)
        @Suppress("UNCHECKED_CAST")
        val awaitParser = (if (dataType != type) OkResponseParser(parser) else parser) as Parser<MessageListResp?>

        // A failed request ends the load without changing the list
        val response = runCatching { request.toAwait(awaitParser).await() }
            .getOrElse { return }
        // If targetUserId became empty during the request, the response is dropped and the list
        // stays unchanged.
        if (targetUserId.isEmpty()) return

        if (response?.clear_local == true) {
            clearLocalMessages()
            messageAdapter?.submitList(emptyList())
        }

        val list = (response?.msg_list ?: emptyList()).sortedBy { it.msg_seq }
        val chatItems = list.map { ConversationListHelper.buildChatItem(it) }

        // An empty page also stops paging, even when has_more is true or missing.
        if (response?.has_more == false || chatItems.isEmpty()) {
            hasMoreOlder = false
        }

        if (chatItems.isNotEmpty()) {
            // After a server-requested clear, the merge starts from nothing, so previously shown
            // items are not brought back.
            val baseItems = if (response?.clear_local == true) {
                emptyList()
            } else {
                messageAdapter?.items ?: emptyList()
            }
            val merged = mergeMessageDedupByMsgId(chatItems, baseItems)
            messageAdapter?.submitList(merged)

            val binding = this@loadOlderMessages.binding
            if (binding != null && anchorMsgId.isNotEmpty()) {
                binding.rvMessage.post {
                    ScrollToMessageRunnable(this, binding, topOffset, anchorMsgId, 0).run()
                }
            }

            // Only non-empty pages are saved.
            saveMessagesToDb(response?.msg_list ?: emptyList())
        }
    } finally {
        // Resets the flag on every exit, including the early returns and a failed request.
        isLoadingOlderMessage = false
    }
}
