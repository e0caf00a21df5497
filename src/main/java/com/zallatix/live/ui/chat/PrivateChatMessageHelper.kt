/*
 * Stores, reads and clears the messages of one private chat between the signed-in user and a peer,
 * and fetches newer ones from the server. Saved items become ChatMessageEntity rows inserted
 * through the Room DAO, and stored or fetched rows come back as PrivateChatItem through
 * ConversationListHelper.buildChatItem. Peer ids arrive as strings, and a missing or unparsable id
 * becomes 0.
 */
package com.zallatix.live.ui.chat

import com.blankj.utilcode.util.Utils
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.db.ChatMessageTable
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.entity.ChatMessageEntity
import com.zallatix.live.dto.CpChatUser
import com.zallatix.live.dto.MessageListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.PrivateChatItem
import com.zallatix.live.net.http.ApiUrl
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addHeader
import com.zallatix.live.rxhttp.toAwaitResponse
import okhttp3.internal.toLongOrDefault

/**
 * Local message rows of a private chat: reads and deletes go through ConversationListHelper.
 */
object PrivateChatMessageHelper {
    /** A CP request message's content, stored as JSON in the row's text (Gson keys). */
    data class CpRequestContent(
        val record_id: Long?,
        val sender: CpChatUser?,
        val receiver: CpChatUser?
    )

    suspend fun deleteRows(rows: List<ChatMessageTable>) = ConversationListHelper.deleteRows(rows)

    suspend fun queryConversationRows(myUid: Long, targetUid: Long): List<ChatMessageTable> =
        ConversationListHelper.queryConversationRows(myUid, targetUid)

    /**
     * loadMessages reads through this alias, so both names return the same rows.
     */
    suspend fun queryRows(myUid: Long, targetUid: Long): List<ChatMessageTable> = queryConversationRows(myUid, targetUid)

    /** Without both user ids, no local chat messages are cleared. */
    suspend fun clearMessages(targetUserId: String) {
        /**
         * A non-numeric id such as "abc" parses to 0, which the check below treats as no id.
         */
        val targetId = targetUserId.toLongOrDefault(0L)
        val myId = AuthManager.getLongUserId() ?: 0L
        val dao = AppDatabase.getInstance(Utils.getApp()).chatMessageDao()
        if (myId > 0L && targetId > 0L) dao.clearConversationMessages(myId, targetId)
    }

    /** The conversation's stored rows, oldest first, as list items. */
    suspend fun loadMessages(targetUserId: String): List<PrivateChatItem> {
        val targetId = targetUserId.toLongOrDefault(0L)
        val myId = AuthManager.getLongUserId() ?: 0L
        // A signed-out user (no long id, so 0) gets an empty list, and the database is not
        // queried.
        if (myId <= 0L || targetId <= 0L) return emptyList()
        return queryRows(myId, targetId).map { ConversationListHelper.buildChatItem(it) }
    }

    /** Items are packed into rows the way buildChatItem(row) reads them back. */
    suspend fun saveMessages(items: List<PrivateChatItem>, targetUserId: String) {
        val targetId = targetUserId.toLongOrDefault(0L)
        val myId = AuthManager.getLongUserId() ?: 0L
        // Items without a msgId are dropped. The sender comes from isSelf: an own item is stored
        // from myId to targetId, any other from targetId to myId.
        val rows = items.filter { it.msgId.isNotEmpty() }.map { item ->
            ChatMessageEntity(
                msgId = item.msgId,
                chatId = item.chatId,
                fromUid = if (item.isSelf) myId else targetId,
                toUid = if (item.isSelf) targetId else myId,
                contentType = item.contentType,
                msgType = item.msgType,
                text = when {
                    // A CP request (msgType 5) keeps its record id and both users' nickname and
                    // avatar as JSON in text.
                    item.msgType == 5 -> AppJsonTools.toJsonString(CpRequestContent(item.cpRecordId, CpChatUser(nickname = item.cpSenderName, avatar = item.cpSenderAvatar), CpChatUser(nickname = item.cpReceiverName, avatar = item.cpReceiverAvatar)))
                    // A coin transfer (msgType 3 with contentType 11) stores its amount as text,
                    // or null when there is no amount.
                    item.msgType == 3 && item.contentType == 11 -> item.transferCoin?.toString()
                    // A room share (msgType 4) reuses columns: the title goes in text, the room
                    // avatar in imageUrl and the room id, as a string, in giftName.
                    item.msgType == 4 -> item.roomTitle
                    else -> item.text
                },
                imageUrl = if (item.msgType == 4) item.roomAvatar else item.imageUrl,
                giftName = if (item.msgType == 4) "${item.roomId}" else item.giftName,
                giftCount = item.giftCount,
                giftUrl = item.giftUrl,
                sendTime = item.sendTime,
                msgSeq = item.msgSeq,
                isReceived = 0,
                previousMsgSeq = item.previousMsgSeq
            )
        }
        // With nothing left to store, the DAO is not called.
        if (rows.isEmpty()) return
        AppDatabase.getInstance(Utils.getApp()).chatMessageDao().insert(rows)
    }

    /** POST {baseGoUrl}/v1/getMessageList direction "newer"; a failed request gives an empty list. */
    suspend fun fetchNewerMessages(targetId: Long, sinceMsgSeq: Long): List<PrivateChatItem> {
        // Any failure, network or parsing, becomes null here, so the caller gets an empty list
        // instead of an exception.
        val resp = runCatching {
            RxHttp.postJson(ApiUrl.getRealApiUrl("/v1/getMessageList"))
                .add("since_msg_seq", sinceMsgSeq)
                .add("direction", "newer")
                .add("peer_uid", targetId)
                .addHeader(AuthManager.getAccessToken())
                .toAwaitResponse<MessageListResp?>()
                .await()
        }.getOrNull()
        // Rows are ordered by ascending msg_seq, so seqs 7, 5, 6 come back as 5, 6, 7.
        return resp?.msg_list.orEmpty().sortedBy { it.msg_seq }.map { ConversationListHelper.buildChatItem(it) }
    }
}
