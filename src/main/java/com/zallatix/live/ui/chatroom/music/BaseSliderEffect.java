/*
 * Empty interface with no methods, usable only as a type.
 */
package com.zallatix.live.ui.chatroom.music;

public interface BaseSliderEffect {
}
