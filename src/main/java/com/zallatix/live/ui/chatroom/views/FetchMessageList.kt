/*
 * Shows a conversation's messages in the popup in two passes: first a cleaned local snapshot, then
 * messages from the server newer than that snapshot's last sequence, merged in. Local rows are
 * read on the IO dispatcher only when both the target and current user ids are positive; otherwise
 * the list starts empty with sequence 0. A server reply may order local data wiped, after which
 * only server messages are shown. The fetched messages are then saved, the unread count updated
 * and the input cursor moved to the end of its text.
 */
package com.zallatix.live.ui.chatroom.views

import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogAudioRoomChatPopupBinding
import com.zallatix.live.dto.ChatMessage
import com.zallatix.live.dto.MessageListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.PrivateChatItem
import com.zallatix.live.net.http.ApiUrl
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addHeader
import com.zallatix.live.ui.chat.ConversationListHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.toLongOrDefault
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun AudioRoomChatPopupView.fetchMessageList(binding: DialogAudioRoomChatPopupBinding) {
    val emptyItems = emptyList<PrivateChatItem>()
    // A non-numeric or empty targetUserId becomes 0, which skips the local read.
    val targetUid = this.targetUserId.toLongOrDefault(0L)
    val currentUid = AuthManager.getLongUserId() ?: 0L
    val snapshot = if (targetUid > 0L && currentUid > 0L) {
        withContext(Dispatchers.IO) {
            loadAndSanitizeLocalMessages(currentUid, targetUid)
        }
    } else {
        AudioRoomChatPopupViewLocalMessageSnapshot(items = emptyItems, lastMsgSeq = 0L)
    }
    // With no usable local rows this is 0, so the request asks for messages newer than sequence 0.
    val sinceMsgSeq = snapshot.lastMsgSeq
    if (snapshot.items.isNotEmpty()) {
        messageAdapter?.submitList(snapshot.items)
        scrollToBottom(false)
    } else {
        messageAdapter?.submitList(emptyItems)
    }

    val request = RxHttp.postJson(ApiUrl.getRealApiUrl("/v1/getMessageList"))
        .add("since_msg_seq", sinceMsgSeq)
        .add("direction", "newer")
        .add("peer_uid", targetUserId.toLongOrDefault(0L))
        .addHeader(AuthManager.getAccessToken())
    if (targetChatId.isNotEmpty()) {
        request.add("chat_id", targetChatId)
    }
    // The type argument here is not OkResponse, so actualType equals responseType and the plain
    // parser is used; the OkResponseParser wrapping happens only when the type is an OkResponse.
    val responseType: Type = typeOf<MessageListResp?>().javaType
    // An OkResponse<T> wrapper is parsed as T and wrapped again afterwards
    val actualType: Type = (responseType as? ParameterizedType)
        ?.takeIf { it.rawType == OkResponse::class.java }
        ?.actualTypeArguments?.get(0)
        ?: responseType
    val parser = ResponseParser<MessageListResp?>(actualType)
    @Suppress("UNCHECKED_CAST")
    val awaitParser = (if (actualType != responseType) OkResponseParser(parser) else parser) as Parser<MessageListResp?>

    // Any failure returns early, leaving the local snapshot on screen and nothing saved or
    // counted.
    val resp = try {
        request.toAwait(awaitParser).await()
    } catch (_: Throwable) {
        return
    }
    // Checked after the await, so a response is dropped if targetUserId is empty by then.
    if (targetUserId.isEmpty()) {
        return
    }
    // clear_local wipes stored messages and empties the list before the new messages are applied.
    if (resp != null && resp.clear_local == true) {
        clearLocalMessages()
        messageAdapter?.submitList(emptyItems)
    }
    val msgList = resp?.msg_list ?: emptyList<ChatMessage>()
    if (msgList.isNotEmpty()) {
        val sortedMessages = msgList.sortedBy { it.msg_seq }
        val chatItems = sortedMessages.map { ConversationListHelper.buildChatItem(it) }
        // The merge base is empty after a wipe, otherwise the adapter's current items; the result
        // is sorted again by msgSeq so local and server items interleave by sequence.
        val baseItems = if (resp?.clear_local == true) {
            emptyItems
        } else {
            messageAdapter?.items ?: emptyItems
        }
        val mergedItems = mergeMessageDedupByMsgId(
            baseItems,
            chatItems
        ).sortedBy { it.msgSeq }
        messageAdapter?.submitList(mergedItems)
        scrollToBottom(false)
    }
    // Runs even when msgList is empty or resp is null; a missing new_msg_num counts as 0.
    saveMessagesToDb(msgList)
    updateConversationUnreadCount(resp?.new_msg_num ?: 0)
    binding.etChatInput.setSelection(binding.etChatInput.text?.length ?: 0)
}
