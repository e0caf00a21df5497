/*
 * Callback with a single method that receives one chat message notification object.
 */
package com.zallatix.live.net.im;

import com.zallatix.live.dto.IMChatMsgNotifyData;

public interface IMSocketClientListener {

    void onAddNewMessage(IMChatMsgNotifyData msgNotifyData);
}
