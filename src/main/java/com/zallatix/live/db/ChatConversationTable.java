/*
 * Serializable row for one chat conversation. Every field is set once in the constructor, and only
 * name, avatar and unreadCount stay mutable so they can be updated in place.
 */
package com.zallatix.live.db;

import java.io.Serializable;

public final class ChatConversationTable implements Serializable {
    /**
     * A fixed value keeps previously serialized instances readable after recompiling; it must
     * change if a field change makes old forms incompatible.
     */
    private static final long serialVersionUID = 778;
    public String avatar;
    public final String chatId;
    public final int chatType;
    public final String desc;
    /**
     * The Long fields are boxed and may hold null, and unboxing a null one into a long throws
     * NullPointerException.
     */
    public final Long freshCode;
    public final String msgId;
    public final int msgType;
    public final Long msgSeq;
    public String name;
    public final String ownerUid;
    public final Long previousMsgSeq;
    public final Long sendTime;
    public int unreadCount;
    public final String userId;

    /**
     * All 14 arguments are positional, and several neighbouring ones share a type (String or
     * Long), so swapping two of them still compiles.
     */
    public ChatConversationTable(String userId, String ownerUid, String msgId, Long msgSeq, String chatId, int chatType, Long freshCode, int msgType, String name, String avatar, int unreadCount, String desc, Long sendTime, Long previousMsgSeq) {
        this.userId = userId;
        this.ownerUid = ownerUid;
        this.msgId = msgId;
        this.msgSeq = msgSeq;
        this.chatId = chatId;
        this.chatType = chatType;
        this.freshCode = freshCode;
        this.msgType = msgType;
        this.name = name;
        this.avatar = avatar;
        this.unreadCount = unreadCount;
        this.desc = desc;
        this.sendTime = sendTime;
        this.previousMsgSeq = previousMsgSeq;
    }

}
