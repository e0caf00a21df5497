/*
 * Loads a private chat's messages in two stages: it first shows a cleaned-up local snapshot, then
 * asks the server for messages newer than that snapshot's last sequence number. The server reply
 * may tell the client to wipe local history. Its messages are then sorted, merged into the
 * adapter's list without duplicates and resubmitted. All state lives on the owning activity, and a
 * successful reply ends by saving the server messages and updating the unread count.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.dto.MessageListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.http.ApiUrl
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.toLongOrDefault
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait

class FetchMessageListTask(private val activity: PrivateChatActivity) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run() {
        val localSnapshot =
            if (!activity.enableMessageDb) {
                PrivateChatActivity.LocalMessageSnapshot(emptyList(), 0L)
            } else {
                // A missing target id falls back to 0, and a non-positive user id on either side
                // skips the database and uses an empty snapshot.
                val peerUid = activity.targetUserId?.toLongOrDefault(0L) ?: 0L
                val ownerUid = AuthManager.getLongUserId() ?: 0L
                if (peerUid > 0 && ownerUid > 0)
                    withContext(Dispatchers.IO) { activity.sanitizeLocalMessages(ownerUid, peerUid) }
                else PrivateChatActivity.LocalMessageSnapshot(emptyList(), 0L)
            }
        // This is 0L whenever no snapshot was loaded, so the request then asks for messages newer
        // than sequence 0.
        val sinceMsgSeq = localSnapshot.lastMsgSeq
        if (localSnapshot.items.isNotEmpty()) {
            activity.mAdapter?.submitList(localSnapshot.items)
            activity.scrollToBottom(false)
        }

        val request = RxHttp.postJson(ApiUrl.getRealApiUrl("/v1/getMessageList"))
            .add("since_msg_seq", sinceMsgSeq)
            .add("direction", "newer")
            .add("peer_uid", activity.targetUserId?.toLongOrDefault(0L))
            .addHeader(AuthManager.getAccessToken())
            .also { request ->
                val chatId = activity.chatId
                if (chatId.isNotEmpty()) {
                    request.add("chat_id", chatId)
                }
            }

        // Parse the inner payload type when the requested type is wrapped in OkResponse
        val type = typeOf<MessageListResp?>().javaType
        // MessageListResp is not an OkResponse type, so actualType equals type and the plain
        // parser is used without unwrapping.
        val actualType = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0)
            ?: type
        val parser = ResponseParser<Any?>(actualType)
        val awaitParser = if (actualType != type) OkResponseParser(parser) else parser

        val result = runCatching {
            request.toAwait(awaitParser).await() as MessageListResp?
        }
        // On failure the local snapshot stays on screen, and nothing is saved or counted.
        if (result.isFailure) return
        val response = result.getOrNull()

        if (response?.clear_local == true) {
            activity.clearLocalMessages()
            activity.mAdapter?.submitList(emptyList())
        }

        val messages = response?.msg_list.orEmpty()
        if (messages.isNotEmpty()) {
            val serverItems = messages.sortedBy { it.msg_seq }.map { message ->
                ConversationListHelper.buildChatItem(message)
            }
            // After a clear, the merge starts empty so stale adapter items are not kept.
            val currentItems = if (response?.clear_local == true) {
                emptyList()
            } else {
                activity.mAdapter?.items ?: emptyList()
            }
            val mergedItems = currentItems.toMutableList()
            if (serverItems.isNotEmpty()) {
                serverItems.forEach { item ->
                    if (!ConversationListHelper.containsMessage(mergedItems, item)) {
                        mergedItems.add(item)
                    }
                }
            }
            // New items are appended after the duplicate check, so the list is re-sorted by msgSeq
            // to keep them in order.
            activity.mAdapter?.submitList(mergedItems.apply { sortBy { it.msgSeq } })
            activity.scrollToBottom(false)
        }
        // This runs on every successful reply, even when the message list is empty.
        activity.saveMessagesToDb(messages)
        activity.updateConversationUnreadCount(response?.new_msg_num ?: 0)
    }
}
