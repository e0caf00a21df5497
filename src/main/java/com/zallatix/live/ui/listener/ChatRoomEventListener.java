package com.zallatix.live.ui.listener;

/**
 * Declares no methods, so implementing it adds only the type and no callbacks.
 */
public interface ChatRoomEventListener {
}
