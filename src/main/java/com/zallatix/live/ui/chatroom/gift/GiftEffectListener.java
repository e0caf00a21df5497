/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package com.zallatix.live.ui.chatroom.gift;

public interface GiftEffectListener {
}
