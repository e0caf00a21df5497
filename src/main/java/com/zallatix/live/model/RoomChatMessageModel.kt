/*
 * Holds one chat-list entry for a room as a set of fixed, optional payload fields chosen by
 * itemType, plus two mutable flags that record whether a dice or guess animation has already run.
 * Equality, hashing and the debug string are written out by hand over every stored property,
 * including both flags. So two entries built from the same data compare equal only while their
 * flags also match. Callers read the fields directly, and nothing here checks that the fields set
 * fit the itemType.
 */
package com.zallatix.live.model

import android.text.SpannableString

import com.zallatix.live.common.bubble.BubbleProxy
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.dto.SocketReplyMessageBean

/**
 * Every parameter except itemType has a default, so a caller passes only the fields its kind of
 * entry uses; giftNum and toType are non-null and default to 0 rather than null.
 */
public class RoomChatMessageModel(
    public final val itemType: Int,
    public final val roomId: String? = null,
    public final val user: SocketMemberBean? = null,
    public final val textContent: CharSequence? = null,
    public final val spContent: SpannableString? = null,
    public final val quoteContent: SocketReplyMessageBean? = null,
    public final val giftUrl: String? = null,
    public final val targetUid: Long? = null,
    public final val targetNickname: String? = null,
    public final val giftNum: Int = 0,
    public final val toType: Int = 0,
    public final val bubbleProxy: BubbleProxy? = null,
    public final val comboId: String? = null,
    public final val comboNum: Int? = null,
    public final val emotionUrl: String? = null,
    public final val emotionType: Int? = null,
    public final val emotionIsFlip: Int? = null,
    public final val pictureUrl: String? = null,
    public final val pictureWidth: Int? = null,
    public final val pictureHeight: Int? = null,
    public final val diceNum: Int? = null,
    guessNum: Int? = null
) {
    /**
     * guessNum arrives as a plain constructor parameter and is stored here, yet it still takes
     * part in equals, hashCode and toString like the properties declared in the constructor.
     */
    public final val guessNum: Int? = guessNum

    /**
     * Starts false on each new instance. Because it is var and feeds equals and hashCode, setting
     * it after the entry has gone into a hash-based set or map key leaves the entry under a stale
     * hash.
     */
    public final var diceAnimationPlayed: Boolean = false

    public final var guessAnimationPlayed: Boolean = false

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RoomChatMessageModel) return false
        // textContent is compared with the equals of its runtime CharSequence type, so a String
        // and another CharSequence holding the same characters need not be equal; the two flags
        // sit in the same chain as the data fields.
        return this.itemType == other.itemType && this.roomId == other.roomId && this.user == other.user && this.textContent == other.textContent && this.spContent == other.spContent && this.quoteContent == other.quoteContent && this.giftUrl == other.giftUrl && this.targetUid == other.targetUid && this.targetNickname == other.targetNickname && this.giftNum == other.giftNum && this.toType == other.toType && this.bubbleProxy == other.bubbleProxy && this.comboId == other.comboId && this.comboNum == other.comboNum && this.emotionUrl == other.emotionUrl && this.emotionType == other.emotionType && this.emotionIsFlip == other.emotionIsFlip && this.pictureUrl == other.pictureUrl && this.pictureWidth == other.pictureWidth && this.pictureHeight == other.pictureHeight && this.diceNum == other.diceNum && this.diceAnimationPlayed == other.diceAnimationPlayed && this.guessNum == other.guessNum && this.guessAnimationPlayed == other.guessAnimationPlayed
    }

    public override fun hashCode(): Int {
        // Starts from itemType and folds in each field as 31 * result + hash, with null giving 0
        // and Int overflow wrapping silently. It covers the same fields that equals compares, so
        // equal entries hash alike.
        var result = this.itemType.hashCode()
        result = 31 * result + (this.roomId?.hashCode() ?: 0)
        result = 31 * result + (this.user?.hashCode() ?: 0)
        result = 31 * result + (this.textContent?.hashCode() ?: 0)
        result = 31 * result + (this.spContent?.hashCode() ?: 0)
        result = 31 * result + (this.quoteContent?.hashCode() ?: 0)
        result = 31 * result + (this.giftUrl?.hashCode() ?: 0)
        result = 31 * result + (this.targetUid?.hashCode() ?: 0)
        result = 31 * result + (this.targetNickname?.hashCode() ?: 0)
        result = 31 * result + this.giftNum.hashCode()
        result = 31 * result + this.toType.hashCode()
        result = 31 * result + (this.bubbleProxy?.hashCode() ?: 0)
        result = 31 * result + (this.comboId?.hashCode() ?: 0)
        result = 31 * result + (this.comboNum?.hashCode() ?: 0)
        result = 31 * result + (this.emotionUrl?.hashCode() ?: 0)
        result = 31 * result + (this.emotionType?.hashCode() ?: 0)
        result = 31 * result + (this.emotionIsFlip?.hashCode() ?: 0)
        result = 31 * result + (this.pictureUrl?.hashCode() ?: 0)
        result = 31 * result + (this.pictureWidth?.hashCode() ?: 0)
        result = 31 * result + (this.pictureHeight?.hashCode() ?: 0)
        result = 31 * result + (this.diceNum?.hashCode() ?: 0)
        result = 31 * result + this.diceAnimationPlayed.hashCode()
        result = 31 * result + (this.guessNum?.hashCode() ?: 0)
        result = 31 * result + this.guessAnimationPlayed.hashCode()
        return result
    }

    public override fun toString(): String =
        "RoomChatMessageModel(itemType=${this.itemType}, roomId=${this.roomId}, user=${this.user}, textContent=${this.textContent}, spContent=${this.spContent}, quoteContent=${this.quoteContent}, giftUrl=${this.giftUrl}, targetUid=${this.targetUid}, targetNickname=${this.targetNickname}, giftNum=${this.giftNum}, toType=${this.toType}, bubbleProxy=${this.bubbleProxy}, comboId=${this.comboId}, comboNum=${this.comboNum}, emotionUrl=${this.emotionUrl}, emotionType=${this.emotionType}, emotionIsFlip=${this.emotionIsFlip}, pictureUrl=${this.pictureUrl}, pictureWidth=${this.pictureWidth}, pictureHeight=${this.pictureHeight}, diceNum=${this.diceNum}, diceAnimationPlayed=${this.diceAnimationPlayed}, guessNum=${this.guessNum}, guessAnimationPlayed=${this.guessAnimationPlayed})"
}
