/*
 * Immutable value object keyed only by micCount. Its equals, hashCode and toString all derive from
 * that one int, so two items with the same count are equal and hash alike. An item built with 4
 * equals any other item built with 4.
 */
package com.zallatix.live.ui.chatroom.mode;

public final class ChatRoomModeItem {
    public final int micCount;

    public ChatRoomModeItem(int micCount) {
        this.micCount = micCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is also false for null, so equals(null) returns false here.
        if (!(o instanceof ChatRoomModeItem)) return false;
        ChatRoomModeItem that = (ChatRoomModeItem) o;
        return micCount == that.micCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(micCount);
    }

    @Override
    public String toString() {
        return "ChatRoomModeItem(micCount=" + micCount + ")";
    }
}
