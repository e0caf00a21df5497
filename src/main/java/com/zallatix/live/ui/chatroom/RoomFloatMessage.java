/*
 * Mutable data holder, extending BaseAnimEntity, carrying a room id and title, a float type, a
 * game id, game and user images, sender and target names and avatars, a gift URL, a gift count and
 * text content.
 */
package com.zallatix.live.ui.chatroom;

import com.zallatix.live.common.animation.BaseAnimEntity;

public final class RoomFloatMessage extends BaseAnimEntity {

    public long roomId;
    public int floatType;
    public int gameId;
    public String roomTitle;
    public String gameHead;
    public String userHead;
    public String nick;
    public String targetAvatar;
    public String targetNick;
    public String giftUrl;
    public String content;
    public int giftNum;
}
