/*
 * Callback that receives the chosen gift item, the number to send and an untyped list of
 * receivers.
 */
package com.zallatix.live.ui.chatroom.views;

import com.zallatix.live.dto.GiftMenuItem;

import java.util.List;

public interface GiftMenuPopupViewListener {
    void onSendGift(GiftMenuItem giftMenuItemBean, int giftNum, List receivers);
}
