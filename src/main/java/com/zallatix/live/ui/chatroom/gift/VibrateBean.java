/*
 * Holds a vibration duration and a vibration delay as public long fields.
 */
package com.zallatix.live.ui.chatroom.gift;

public final class VibrateBean {

    public long vibrateDuration;
    public long vibrateDelayed;
}
