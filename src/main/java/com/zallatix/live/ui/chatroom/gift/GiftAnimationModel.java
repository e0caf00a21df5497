/*
 * Mutable record of public fields for one gift send: sender and receiver ids and pictures, combo
 * id, gift id and picture, counts, group-combo and start flags, target type, VIP level and send
 * time.
 */
package com.zallatix.live.ui.chatroom.gift;

/**
 * 礼物消息数据
 */
public final class GiftAnimationModel {

    public String _sendUserId;
    public String _receiveUserId;
    public String _sendUserPic;
    public String _receiveUserPic;
    public String _comboId;
    public String _giftId;
    public String _giftPic;
    public int _giftCount;
    public int _comboNum;
    public boolean _isGroupCombo;//是否全员送礼
    public boolean _currentStart;//初始状态
    public int _hitCombo;//连击数
    public int _toType;
    public int _vipLevel;
    public long _sendGiftTime;//送礼时间
}
