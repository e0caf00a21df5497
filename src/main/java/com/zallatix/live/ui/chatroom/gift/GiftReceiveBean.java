/*
 * Serializable holder for a received gift: sender, gift and combo counts, room details, target
 * user and an attached GiftMenuItem.
 */
package com.zallatix.live.ui.chatroom.gift;

import com.zallatix.live.dto.GiftMenuItem;

import java.io.Serializable;

public final class GiftReceiveBean implements Serializable {
    public long uid;
    public String nick;
    public String avatar;
    public int giftId;
    public int giftNum;
    public int comboNum;
    public int playCount;
    public int toType;
    public String comboId;//连击id
    public String roomId;
    public String roomTitle;
    public String roomAvatar;
    /**
     * Because targetUids is transient, Java serialization skips it, so after deserializing it is
     * null.
     */
    public transient String targetUids;
    public long targetUid;//接收礼物人的ID
    public String giftUrl;
    public String targetAvatar;
    public int vipLevel;
    public GiftMenuItem giftInfo;//礼物详情
}
