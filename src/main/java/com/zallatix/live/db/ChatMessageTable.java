/*
 * Serializable, fully immutable row for one chat message. It holds sender and receiver ids,
 * content and message type codes, text, image and gift details, timing and sequence values, and an
 * int received flag, all set only through the constructor.
 */
package com.zallatix.live.db;

import java.io.Serializable;

public final class ChatMessageTable implements Serializable {
    /**
     * A fixed value keeps serialized instances readable across recompiles; it must change when
     * field changes make older data incompatible.
     */
    private static final long serialVersionUID = 779;
    public final String chatId;
    public final Long fromUid;
    /**
     * Boxed, so it may be null, for example when no gift details are present, while the int fields
     * always hold a value.
     */
    public final Integer giftCount;
    public final String giftName;
    public final String giftUrl;
    public final String imageUrl;
    public final int isReceived;
    public final String msgId;
    public final Long msgSeq;
    public final int msgType;
    public final Long previousMsgSeq;
    public final Long sendTime;
    public final String text;
    public final int contentType;
    public final Long toUid;

    /**
     * The 15 arguments are positional, and runs of same-typed ones (Long ids, Strings, Longs for
     * time and sequence) compile even if swapped.
     */
    public ChatMessageTable(String msgId, String chatId, Long fromUid, Long toUid, int contentType, int msgType, String text, String imageUrl, String giftName, Integer giftCount, String giftUrl, Long sendTime, Long msgSeq, int isReceived, Long previousMsgSeq) {
        this.msgId = msgId;
        this.chatId = chatId;
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.contentType = contentType;
        this.msgType = msgType;
        this.text = text;
        this.imageUrl = imageUrl;
        this.giftName = giftName;
        this.giftCount = giftCount;
        this.giftUrl = giftUrl;
        this.sendTime = sendTime;
        this.msgSeq = msgSeq;
        this.isReceived = isReceived;
        this.previousMsgSeq = previousMsgSeq;
    }
}
