/*
 * Maps chat conversations and messages between server payloads (`ChatItem`, `ChatMessage`,
 * `LatestMsg`), display models (`ChatListModel`, `PrivateChatItem`), table rows and Room entities,
 * and reads and writes them through `AppDatabase`. Conversation rows are scoped by the logged-in
 * account's id from `AuthManager`, and most reads and writes stop early when that id is empty.
 * Message rows reuse generic columns (`text`, `imageUrl`, `giftName`) differently per `msg_type`.
 * The two `toTable`/`toMessageTable` writers and `buildChatItem(row)` must agree on that layout.
 * Display time strings come from `formatTimestamp`, and list ordering relies on `freshCode`.
 */
package com.zallatix.live.ui.chat

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.db.ChatConversationTable
import com.zallatix.live.db.ChatMessageTable
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.entity.ChatConversationEntity
import com.zallatix.live.db.room.entity.ChatMessageEntity
import com.zallatix.live.dto.ChatItem
import com.zallatix.live.dto.ChatMessage
import com.zallatix.live.dto.LatestMsg
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.model.PrivateChatItem
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateless singleton; every database call resolves the database from the application context on
 * demand.
 */
object ConversationListHelper {

    /** 清除指定账号（OWNER_UID，默认当前登录账号）的所有会话缓存。 */
    suspend fun deleteCurrentUserConversations(ownerUid: String = AuthManager.getUserId()) {
        // With no logged-in account there is no owner to scope by, so nothing is deleted.
        if (ownerUid.isEmpty()) return
        AppDatabase.getInstance(Utils.getApp()).chatConversationDao()
            .deleteByOwner(ownerUid)
    }

    /** 按对方用户 ID 查询指定账号下保存的会话行，找不到时返回 null。 */
    suspend fun findConversationRow(userId: String, ownerUid: String = AuthManager.getUserId()): ChatConversationTable? {
        // Both ids are needed for the owner-plus-peer lookup; either one empty yields null without
        // a query.
        if (userId.isEmpty() || ownerUid.isEmpty()) return null
        val entity = AppDatabase.getInstance(Utils.getApp()).chatConversationDao()
            .queryByOwnerAndUser(ownerUid, userId) ?: return null
        // Arguments are positional and follow the table constructor order, so a column reorder
        // there must be mirrored here and in `updateUnreadCount`.
        return ChatConversationTable(
            entity.userId,
            entity.ownerUid,
            entity.msgId,
            entity.msgSeq,
            entity.chatId,
            entity.chatType,
            entity.freshCode,
            entity.msgType,
            entity.name,
            entity.avatar,
            entity.unreadCount,
            entity.desc,
            entity.sendTime,
            entity.previousMsgSeq
        )
    }

    /** 查询本地保存的当前用户会话，每页 20 条；beforeFreshCode 大于 0 时取其之前的一页。 */
    suspend fun loadLocalConversations(beforeFreshCode: Long?): List<ChatListModel> {
        // Local conversations are per account; an empty id yields an empty list instead of
        // querying.
        val ownerUid = AuthManager.getUserId()
        if (ownerUid.isEmpty()) return emptyList()

        // The DAO calls are moved to the IO dispatcher.
        val localRows = withContext(Dispatchers.IO) {
            val db = AppDatabase.getInstance(Utils.getApp())
            val dao = db.chatConversationDao()
            // A null or non-positive `freshCode` means the first page, so callers pass 0 or null
            // to restart paging. Any positive value pages strictly older rows.
            if (beforeFreshCode != null && beforeFreshCode > 0L) {
                dao.queryByOwnerBeforeFreshCode(ownerUid, beforeFreshCode, 20)
            } else {
                dao.queryByOwner(ownerUid, 20)
            }
        }

        // Null nullable columns become empty strings or 0, and a null `sendTime` formats to an
        // empty time label.
        return localRows.map { entity ->
            ChatListModel(
                chatId = entity.chatId.orEmpty(),
                freshCode = entity.freshCode ?: 0L,
                msgId = entity.msgId.orEmpty(),
                msgSeq = entity.msgSeq ?: 0L,
                name = entity.name.orEmpty(),
                userId = entity.userId,
                avatar = entity.avatar.orEmpty(),
                unreadCount = entity.unreadCount,
                desc = entity.desc.orEmpty(),
                msgType = entity.msgType,
                chatType = entity.chatType,
                time = formatTimestamp(entity.sendTime),
                sendTime = entity.sendTime ?: 0L
            )
        }
    }

    // ── Conversation list builders ───────────────────────────────────────────

    /** 拉取会话列表接口的 ChatItem → 展示模型（纯转换，不读本地未读）。 */
    fun mapConversation(item: ChatItem): ChatListModel? {
        // An item missing the peer, the latest message or the peer uid is dropped (null), so
        // callers should filter nulls out.
        val peerUser = item.peer_user ?: return null
        val latestMsg = item.latest_msg ?: return null
        val userId = peerUser.uid?.toString() ?: return null
        // A missing `send_time` becomes 0, which `formatTimestamp` renders as an empty string.
        val sendTime = latestMsg.send_time ?: 0L
        // The name falls back to the peer uid when nick is null. `msgType` and `chatType` default
        // to 1, and unread defaults to 0.
        return ChatListModel(
            chatId = item.chat_id.orEmpty(),
            freshCode = item.fresh_code ?: 0L,
            msgId = latestMsg.msg_id.orEmpty(),
            msgSeq = latestMsg.msg_seq ?: 0L,
            name = peerUser.nick ?: userId,
            userId = userId,
            avatar = peerUser.avatar.orEmpty(),
            desc = buildConversationDesc(latestMsg),
            msgType = latestMsg.msg_type ?: 1,
            chatType = item.chat_type ?: 1,
            unreadCount = item.new_msg_num ?: 0,
            time = formatTimestamp(sendTime),
            sendTime = sendTime
        )
    }

    /** Socket 会话推送 → 展示模型。 */
    fun mapSocketConversation(item: ChatItem, previous: ChatListModel?): ChatListModel? {
        val peerUser = item.peer_user ?: return null
        val latestMsg = item.latest_msg ?: return null
        // Unlike `mapConversation`, a uid is converted to an empty string and then rejected,
        // giving the same null result for a missing uid.
        val userId = peerUser.uid?.toString().orEmpty()
        if (userId.isEmpty()) return null
        val sendTime = latestMsg.send_time ?: 0L
        // With an earlier model, fields not listed keep their earlier values, including `userId`.
        // `freshCode` and `msgSeq` fall back to the earlier values, but `unreadCount` becomes 0
        // when `new_msg_num` is absent.
        if(previous!=null){
            return previous.copy(
                chatId = item.chat_id.orEmpty(),
                freshCode = item.fresh_code ?: previous.freshCode,
                msgId = latestMsg.msg_id.orEmpty(),
                msgSeq = latestMsg.msg_seq ?: previous.msgSeq,
                name = peerUser.nick ?: userId,
                avatar = peerUser.avatar.orEmpty(),
                desc = buildConversationDesc(latestMsg),
                msgType = latestMsg.msg_type ?: 1,
                chatType = item.chat_type ?: 1,
                unreadCount = item.new_msg_num ?: 0,
                time = formatTimestamp(sendTime),
                sendTime = sendTime
            )
        }
        // With no earlier model, the result is built exactly as `mapConversation` builds it.
        return ChatListModel(
            chatId = item.chat_id.orEmpty(),
            freshCode = item.fresh_code ?: 0L,
            msgId = latestMsg.msg_id.orEmpty(),
            msgSeq = latestMsg.msg_seq ?: 0L,
            name = peerUser.nick ?: userId,
            userId = userId,
            avatar = peerUser.avatar.orEmpty(),
            desc = buildConversationDesc(latestMsg),
            msgType = latestMsg.msg_type ?: 1,
            chatType = item.chat_type ?: 1,
            unreadCount = item.new_msg_num ?: 0,
            time = formatTimestamp(sendTime),
            sendTime = sendTime
        )
    }

    /** 合并列表：按 userId（为空时用 msgId）去重后追加新项，再排序。 */
    fun mergeConversations(
        currentItems: List<ChatListModel>,
        newItems: List<ChatListModel>
    ): List<ChatListModel> {
        // An empty batch returns the current list as is, without re-sorting.
        if (newItems.isEmpty()) return currentItems
        // Keys are seeded only from current `userId`s, so current items with an empty `userId`
        // never block a new item by `msgId`.
        val existingKeys = currentItems.map { it.userId }.filter { it.isNotEmpty() }.toHashSet()
        val merged = currentItems.toMutableList()
        newItems.forEach { item ->
            val key = item.userId.ifEmpty { item.msgId }
            // `HashSet.add` returns false for a repeat, which also drops duplicates within
            // `newItems`. For example, new items with userIds A, A and B against current A keep
            // only B. An item whose key is entirely empty is always appended.
            if (key.isEmpty() || existingKeys.add(key)) {
                merged += item
            }
        }
        // Newest `freshCode` first. The sort is stable, so equal codes keep current items ahead of
        // appended ones.
        return merged.sortedByDescending { it.freshCode }
    }

    /**
     * Matches by `msgId` when both sides have one. If both ids are present but differ, that
     * element is not a match even when the seqs are equal. Seqs are compared only when either id
     * is empty and both seqs are positive.
     */
    fun containsMessage(list: List<PrivateChatItem>, target: PrivateChatItem): Boolean {
        return list.any { msg ->
            when {
                msg.msgId.isNotEmpty() && target.msgId.isNotEmpty() -> msg.msgId == target.msgId
                msg.msgSeq > 0L && target.msgSeq > 0L -> msg.msgSeq == target.msgSeq
                else -> false
            }
        }
    }

    // ── Message builders ─────────────────────────────────────────────────────

    fun buildChatItem(msg: ChatMessage): PrivateChatItem {
        // `isSelf` compares the sender uid's string form with this id.
        val meUid = AuthManager.getUserId()
        val imageInfo = msg.msg_content.image_info_array?.firstOrNull()
        // Type 5 carries a CP request. Its record id and both parties are bundled so the cp fields
        // below can be read uniformly; for other types they are null or empty.
        val cpRequest = if (msg.msg_type == 5) {
            PrivateChatMessageHelper.CpRequestContent(
                msg.msg_content.record_id,
                msg.msg_content.sender,
                msg.msg_content.receiver
            )
        } else null

        return PrivateChatItem(
            isSelf = msg.from_uid.toString() == meUid,
            chatId = msg.chat_id.orEmpty(),
            msgType = msg.msg_type,
            contentType = msg.content_type,
            text = msg.msg_content.text.orEmpty(),
            transferCoin = msg.msg_content.coin,
            imageUrl = imageInfo?.url,
            giftName = msg.msg_content.gift_name.orEmpty(),
            giftCount = msg.msg_content.gift_num ?: 0,
            giftUrl = msg.msg_content.gift_url,
            roomId = msg.msg_content.room_id ?: 0L,
            roomTitle = msg.msg_content.room_title.orEmpty(),
            roomAvatar = msg.msg_content.room_avatar.orEmpty(),
            cpRecordId = cpRequest?.record_id,
            cpSenderName = cpRequest?.sender?.nickname.orEmpty(),
            cpSenderAvatar = cpRequest?.sender?.avatar,
            cpReceiverName = cpRequest?.receiver?.nickname.orEmpty(),
            cpReceiverAvatar = cpRequest?.receiver?.avatar,
            sendTime = msg.send_time,
            msgId = msg.msg_id,
            msgSeq = msg.msg_seq,
            previousMsgSeq = msg.previous_msg_seq
        )
    }

    /**
     * Same mapping as the `ChatMessage` overload, but every nullable server field gets a default:
     * type 1, content type 0, and 0 for times and seqs.
     */
    fun buildChatItem(msg: LatestMsg, chatId: String): PrivateChatItem {
        val meUid = AuthManager.getUserId()
        val imageInfo = msg.msg_content?.image_info_array?.firstOrNull()
        val content = msg.msg_content
        val cpRequest = if (msg.msg_type == 5) {
            PrivateChatMessageHelper.CpRequestContent(
                content?.record_id,
                content?.sender,
                content?.receiver
            )
        } else null

        return PrivateChatItem(
            isSelf = msg.from_uid?.toString() == meUid,
            chatId = chatId,
            msgType = msg.msg_type ?: 1,
            contentType = msg.content_type ?: 0,
            text = content?.text.orEmpty(),
            transferCoin = content?.coin,
            imageUrl = imageInfo?.url,
            giftName = content?.gift_name.orEmpty(),
            giftCount = content?.gift_num ?: 0,
            giftUrl = content?.gift_url,
            roomId = content?.room_id ?: 0L,
            roomTitle = content?.room_title.orEmpty(),
            roomAvatar = content?.room_avatar.orEmpty(),
            cpRecordId = cpRequest?.record_id,
            cpSenderName = cpRequest?.sender?.nickname.orEmpty(),
            cpSenderAvatar = cpRequest?.sender?.avatar,
            cpReceiverName = cpRequest?.receiver?.nickname.orEmpty(),
            cpReceiverAvatar = cpRequest?.receiver?.avatar,
            sendTime = msg.send_time ?: 0L,
            msgId = msg.msg_id.orEmpty(),
            msgSeq = msg.msg_seq ?: 0L,
            previousMsgSeq = msg.previous_msg_seq ?: 0L
        )
    }

    /**
     * Reads a stored row, undoing the column packing done by `ChatMessage.toTable` and
     * `LatestMsg.toMessageTable`.
     */
    fun buildChatItem(row: ChatMessageTable): PrivateChatItem {
        val meUid = AuthManager.getUserId()
        val msgType = row.msgType
        val text = row.text
        // For type 5 the `text` column holds the CP request serialized as JSON, so it is parsed
        // back here.
        val cpRequest = if (msgType == 5) {
            AppJsonTools.parseJson(PrivateChatMessageHelper.CpRequestContent::class.java, text)
        } else null

        return PrivateChatItem(
            isSelf = row.fromUid?.toString() == meUid,
            chatId = row.chatId.orEmpty(),
            msgType = msgType,
            contentType = row.contentType,
            text = if (msgType == 5) "" else text.orEmpty(),
            transferCoin = if (msgType == 3 && row.contentType == 11) text?.toLongOrNull() else null,
            imageUrl = row.imageUrl,
            giftName = row.giftName.orEmpty(),
            giftCount = row.giftCount ?: 0,
            giftUrl = row.giftUrl,
            roomId = if (msgType == 4) row.giftName?.toLongOrNull() else null,
            roomTitle = if (msgType == 4) text.orEmpty() else "",
            roomAvatar = if (msgType == 4) row.imageUrl else null,
            cpRecordId = cpRequest?.record_id,
            cpSenderName = cpRequest?.sender?.nickname.orEmpty(),
            cpSenderAvatar = cpRequest?.sender?.avatar,
            cpReceiverName = cpRequest?.receiver?.nickname.orEmpty(),
            cpReceiverAvatar = cpRequest?.receiver?.avatar,
            sendTime = row.sendTime ?: 0L,
            msgId = row.msgId,
            msgSeq = row.msgSeq ?: 0L,
            previousMsgSeq = row.previousMsgSeq ?: 0L
        )
    }

    // ── Formatting ───────────────────────────────────────────────────────────

    fun start(ctx: Activity, title: String, targetUserId: String, targetAvatar: String, chatId: String?, chatType: Int) {
        // The extra keys here are what `PrivateChatActivity` has to read; `chatId` may be null.
        val intent = android.content.Intent(ctx, PrivateChatActivity::class.java).apply {
            putExtra("targetUserId", targetUserId)
            putExtra("targetAvatar", targetAvatar)
            putExtra("chatId", chatId)
            putExtra("title", title)
            putExtra("chatType", chatType)
        }
        ctx.startActivity(intent)
    }

    // 服务器返回的content_type，就是消息的内容类型，纯文本为1，图片为2
    fun buildConversationDesc(msg: LatestMsg): String = when (msg.msg_type) {
        1 -> {
            when(msg.content_type){
                1 -> msg.msg_content?.text.orEmpty()
                2 -> "[picture]"

                else->{
                    "[unknown]"
                }
            }
        }
        2 -> {
            when(msg.content_type){
                10 -> "[gift]"
                else->{
                    "[unknown]"
                }
            }
        }
        3 -> {
            when(msg.content_type){
                11 -> "[transfer]"
                else->{
                    "[unknown]"
                }
            }
        }
        4 -> {
            when(msg.content_type){
                0 -> "[share]"
                else->{
                    "[unknown]"
                }
            }
        }
        // CP requests are labelled regardless of content type.
        5 ->"[CP Request]"
        else ->"[unknown]"
    }

    fun formatTimestamp(timestamp: Long?): String {
        // Null, zero or negative timestamps give an empty label.
        if (timestamp == null || timestamp <= 0L) {
            return ""
        }
        val zoneId = ZoneId.systemDefault()
        // The timestamp is read as epoch milliseconds in the device's zone.
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zoneId)
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        val dateTimeFormatter = DateTimeFormatter.ofPattern("MM-dd HH:mm")
        // Messages from the current local day show only hours and minutes, such as "14:05". Older
        // ones get a month-day prefix before the same time.
        return if (dateTime.toLocalDate() == LocalDate.now(zoneId)) {
            dateTime.format(timeFormatter)
        } else {
            dateTime.format(dateTimeFormatter)
        }
    }

    // ── Room entity mapping ──────────────────────────────────────────────────

    fun toConversationTable(model: ChatListModel): ChatConversationTable = ChatConversationTable(
        model.userId,
        AuthManager.getUserId(),
        model.msgId,
        model.msgSeq,
        model.chatId,
        model.chatType,
        model.freshCode,
        model.msgType,
        model.name,
        model.avatar,
        model.unreadCount,
        model.desc,
        model.sendTime,
        0L
    )

    /**
     * A null `userId` is stored as an empty string, because the entity field is non-null.
     */
    fun ChatConversationTable.toEntity() = ChatConversationEntity(
        userId = userId.orEmpty(),
        ownerUid = ownerUid,
        msgId = msgId,
        msgSeq = msgSeq,
        chatId = chatId,
        chatType = chatType,
        freshCode = freshCode,
        msgType = msgType,
        name = name,
        avatar = avatar,
        unreadCount = unreadCount,
        desc = desc,
        sendTime = sendTime,
        previousMsgSeq = previousMsgSeq
    )

    /**
     * Copies the entity into the table constructor positionally; the argument order must follow
     * that constructor.
     */
    fun toTable(entity: ChatMessageEntity): ChatMessageTable = ChatMessageTable(
        entity.msgId,
        entity.chatId,
        entity.fromUid,
        entity.toUid,
        entity.contentType,
        entity.msgType,
        entity.text,
        entity.imageUrl,
        entity.giftName,
        entity.giftCount,
        entity.giftUrl,
        entity.sendTime,
        entity.msgSeq,
        entity.isReceived,
        entity.previousMsgSeq
    )

    /**
     * Packs a server message into generic columns per type, the inverse of `buildChatItem(row)`.
     * Type 5 stores JSON in `text`, type 3 with content 11 stores coins in `text`, and type 4
     * stores room title, avatar and id.
     */
    private fun ChatMessage.toTable(): ChatMessageTable = ChatMessageTable(
        msg_id,
        chat_id,
        from_uid,
        to_uid,
        content_type,
        msg_type,
        when (msg_type) {
            // Serializes the CP request so `buildChatItem(row)` can parse it back.
            5 -> AppJsonTools.toJsonString(PrivateChatMessageHelper.CpRequestContent(msg_content.record_id, msg_content.sender, msg_content.receiver))
            3 -> if (content_type == 11) msg_content.coin?.toString() else msg_content.text
            4 -> msg_content.room_title.orEmpty() // room_name
            else -> msg_content.text
        },
        when (msg_type) {
            4 -> msg_content.room_avatar.orEmpty()
            else -> msg_content.image_info_array?.firstOrNull()?.url
        },
        when (msg_type) {
            // String interpolation turns a null `room_id` into the text "null", which reads back
            // as a null `roomId` since it is not numeric.
            4 -> "${msg_content.room_id}"
            else -> msg_content.gift_name
        },
        msg_content.gift_num,
        msg_content.gift_url,
        send_time,
        msg_seq,
        is_received,
        this.previous_msg_seq
    )

    /**
     * A latest message without `msg_id` yields null, and `saveLatestMessage` then skips it.
     */
    fun LatestMsg.toMessageTable(chatId: String): ChatMessageTable? {
        val messageId = msg_id ?: return null
        val content = msg_content
        // Uses the same column layout as `ChatMessage.toTable`, with types defaulted to 1 and
        // content type 0. The received flag is always written as 0.
        return ChatMessageTable(
            messageId,
            chatId,
            from_uid,
            to_uid,
            content_type ?: 0,
            msg_type ?: 1,
            when (msg_type ?: 1) {
                // The defaulted type is used here too, so a missing `msg_type` is packed as a
                // plain type 1 message.
                5 -> AppJsonTools.toJsonString(PrivateChatMessageHelper.CpRequestContent(content?.record_id, content?.sender, content?.receiver))
                3 -> if (content_type == 11) content?.coin?.toString() else content?.text
                4 -> content?.room_title.orEmpty() // room_name
                else -> content?.text
            },
            when (msg_type ?: 1) {
                4 -> content?.room_avatar.orEmpty()
                else -> content?.image_info_array?.firstOrNull()?.url
            },
            when (msg_type ?: 1) {
                4 -> "${content?.room_id}"
                else -> content?.gift_name
            },
            content?.gift_num,
            content?.gift_url,
            send_time,
            msg_seq,
            0,
            previous_msg_seq
        )
    }

    /**
     * Stores through the DAO's insert-or-replace, so a row with the same key is overwritten.
     */
    suspend fun insertOrReplace(table: ChatConversationTable) {
        val db = AppDatabase.getInstance(Utils.getApp())
        db.chatConversationDao().insertOrReplace(table.toEntity())
    }

    /**
     * Skips the database entirely for an empty list; otherwise all rows are written in one DAO
     * call.
     */
    suspend fun insertOrReplaceInTx(list: List<ChatConversationTable>) {
        if (list.isEmpty()) return
        val db = AppDatabase.getInstance(Utils.getApp())
        val entities = list.map { it.toEntity() }
        db.chatConversationDao().insertOrReplace(entities)
    }

    /**
     * Update is a full replace, so every field of the given row is written.
     */
    suspend fun update(table: ChatConversationTable) {
        insertOrReplace(table)
    }

    /**
     * Returns table rows so callers can go through `buildChatItem(row)`.
     */
    suspend fun queryConversationRows(fromUid: Long, toUid: Long): List<ChatMessageTable> {
        val db = AppDatabase.getInstance(Utils.getApp())
        return db.chatMessageDao().queryByUids(fromUid, toUid).map { toTable(it) }
    }

    /**
     * Pages backward from `beforeMsgSeq`, returning at most `limit` rows.
     */
    suspend fun queryOlderConversationRows(
        fromUid: Long,
        toUid: Long,
        beforeMsgSeq: Long,
        limit: Int
    ): List<ChatMessageTable> {
        val db = AppDatabase.getInstance(Utils.getApp())
        return db.chatMessageDao()
            .queryByUidsBeforeMsgSeq(fromUid, toUid, beforeMsgSeq, limit)
            .map { toTable(it) }
    }

    /**
     * Converts each message to a table row, then to an entity, where a null `msg_id` becomes an
     * empty string.
     */
    suspend fun saveMessages(list: List<ChatMessage>) {
        if (list.isEmpty()) return
        val db = AppDatabase.getInstance(Utils.getApp())
        db.chatMessageDao().insert(list.map { it.toTable().toEntity() })
    }

    /**
     * An empty list returns before the database is opened.
     */
    suspend fun deleteRows(list: List<ChatMessageTable>) {
        if (list.isEmpty()) return
        val db = AppDatabase.getInstance(Utils.getApp())
        // Rows go by their primary key MSG_ID.
        db.chatMessageDao().delete(list.map { it.toEntity() })
    }

    /**
     * Conversion goes through `toConversationTable`, which stamps the current account as owner and
     * `previousMsgSeq` 0.
     */
    suspend fun saveConversations(list: List<ChatListModel>) = insertOrReplaceInTx(list.map { toConversationTable(it) })

    /**
     * Clears rows only for the current logged-in account.
     */
    suspend fun clearLocalConversations() = deleteCurrentUserConversations()

    /** Sets the unread count of the peer's row; a missing row is created from the given fields. */
    suspend fun updateUnreadCount(userId: String, unreadCount: Int, chatId: String, chatType: Int, name: String, avatar: String) {
        // Both the peer id and the logged-in account id are required, or nothing is written.
        val ownerUid = AuthManager.getUserId()
        if (userId.isEmpty() || ownerUid.isEmpty()) return
        // A new row gets message type 1 and nulls for the message fields.
        val row = findConversationRow(userId, ownerUid)
            ?: ChatConversationTable(userId, ownerUid, null, null, chatId, chatType, null, 1, name, avatar, unreadCount, null, null, null)
        // Set after the lookup so an existing row keeps all its other columns.
        row.unreadCount = unreadCount
        insertOrReplace(row)
    }

    suspend fun saveLatestMessage(msg: LatestMsg, chatId: String) {
        // Nothing is stored when the message has no id.
        val table = msg.toMessageTable(chatId) ?: return
        val db = AppDatabase.getInstance(Utils.getApp())
        db.chatMessageDao().insert(table.toEntity())
    }

    /**
     * Null `msgId` becomes an empty string to satisfy the entity's non-null key.
     */
    private fun ChatMessageTable.toEntity() = ChatMessageEntity(
        msgId = msgId.orEmpty(),
        chatId = chatId,
        fromUid = fromUid,
        toUid = toUid,
        contentType = contentType,
        msgType = msgType,
        text = text,
        imageUrl = imageUrl,
        giftName = giftName,
        giftCount = giftCount,
        giftUrl = giftUrl,
        sendTime = sendTime,
        msgSeq = msgSeq,
        isReceived = isReceived,
        previousMsgSeq = previousMsgSeq
    )


}
