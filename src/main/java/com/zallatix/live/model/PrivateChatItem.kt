/*
 * Holds one private chat message, with fields for text, transfers, images, gifts, shared rooms and
 * CP requests. getDisplayText turns it into a one-line preview. Equality, hash and text form cover
 * all 22 fields.
 */
package com.zallatix.live.model

class PrivateChatItem(
    val isSelf: Boolean,
    val chatId: String,
    val msgType: Int,
    val contentType: Int,
    val text: String,
    val transferCoin: Long?,
    val imageUrl: String?,
    val giftName: String,
    val giftCount: Int,
    val giftUrl: String?,
    val roomId: Long?,
    val roomTitle: String,
    val roomAvatar: String?,
    val cpRecordId: Long?,
    val cpSenderName: String,
    val cpSenderAvatar: String?,
    val cpReceiverName: String,
    val cpReceiverAvatar: String?,
    val sendTime: Long,
    val msgId: String,
    val msgSeq: Long,
    val previousMsgSeq: Long
) {

    /**
     * Checks run top to bottom and the first match wins, so the message type mostly decides before
     * the content type does.
     */
    fun getDisplayText(): String {
        return when {
            // Type 5 wins whatever the content type is.
            msgType == 5 -> "[CP Request]"
            // A gift name "Rose" with count 3 gives "Rose x3".
            msgType == 2 -> "${this.giftName} x${this.giftCount}"
            // Type 3 with content 11 shows its text, or "[transfer]" when the text is blank.
            msgType == 3 && contentType == 11 -> this.text.takeUnless { this.text.isBlank() }
                ?: "[transfer]"

            // This sits before the general type 3 case, so type 3 with content 4 shows the room
            // title, or "[room]" when the title is blank. Type 2 with content 4 still shows the
            // gift line above.
            msgType == 4 || contentType == 4 -> this.roomTitle.takeUnless { this.roomTitle.isBlank() }
                ?: "[room]"

            msgType == 3 -> this.text.takeUnless { this.text.isBlank() } ?: "[share]"
            // Plain text is returned as is, even when blank.
            contentType == 1 -> this.text
            contentType == 2 -> "[picture]"
            else -> "Unknown Message"
        }
    }

    /**
     * Compares the same 22 fields that hashCode folds in, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateChatItem) return false

        if (isSelf != other.isSelf) return false
        if (chatId != other.chatId) return false
        if (msgType != other.msgType) return false
        if (contentType != other.contentType) return false
        if (text != other.text) return false
        if (transferCoin != other.transferCoin) return false
        if (imageUrl != other.imageUrl) return false
        if (giftName != other.giftName) return false
        if (giftCount != other.giftCount) return false
        if (giftUrl != other.giftUrl) return false
        if (roomId != other.roomId) return false
        if (roomTitle != other.roomTitle) return false
        if (roomAvatar != other.roomAvatar) return false
        if (cpRecordId != other.cpRecordId) return false
        if (cpSenderName != other.cpSenderName) return false
        if (cpSenderAvatar != other.cpSenderAvatar) return false
        if (cpReceiverName != other.cpReceiverName) return false
        if (cpReceiverAvatar != other.cpReceiverAvatar) return false
        if (sendTime != other.sendTime) return false
        if (msgId != other.msgId) return false
        if (msgSeq != other.msgSeq) return false
        if (previousMsgSeq != other.previousMsgSeq) return false

        return true
    }

    /**
     * Int fields are added directly. Nullable fields use Kotlin's null-safe hashCode, which gives
     * 0 for null.
     */
    override fun hashCode(): Int {
        var result = isSelf.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + msgType
        result = 31 * result + contentType
        result = 31 * result + text.hashCode()
        result = 31 * result + transferCoin.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + giftName.hashCode()
        result = 31 * result + giftCount
        result = 31 * result + giftUrl.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + roomTitle.hashCode()
        result = 31 * result + roomAvatar.hashCode()
        result = 31 * result + cpRecordId.hashCode()
        result = 31 * result + cpSenderName.hashCode()
        result = 31 * result + cpSenderAvatar.hashCode()
        result = 31 * result + cpReceiverName.hashCode()
        result = 31 * result + cpReceiverAvatar.hashCode()
        result = 31 * result + sendTime.hashCode()
        result = 31 * result + msgId.hashCode()
        result = 31 * result + msgSeq.hashCode()
        result = 31 * result + previousMsgSeq.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrivateChatItem(isSelf=$isSelf, chatId=$chatId, msgType=$msgType, contentType=$contentType, text=$text, transferCoin=$transferCoin, imageUrl=$imageUrl, giftName=$giftName, giftCount=$giftCount, giftUrl=$giftUrl, roomId=$roomId, roomTitle=$roomTitle, roomAvatar=$roomAvatar, cpRecordId=$cpRecordId, cpSenderName=$cpSenderName, cpSenderAvatar=$cpSenderAvatar, cpReceiverName=$cpReceiverName, cpReceiverAvatar=$cpReceiverAvatar, sendTime=$sendTime, msgId=$msgId, msgSeq=$msgSeq, previousMsgSeq=$previousMsgSeq)"
    }


}
