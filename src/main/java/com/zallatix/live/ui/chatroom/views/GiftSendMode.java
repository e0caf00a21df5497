/*
 * Enum with two constants, MIC and ALL, naming a gift send mode.
 */
package com.zallatix.live.ui.chatroom.views;

public enum GiftSendMode {
    MIC,
    ALL
}
