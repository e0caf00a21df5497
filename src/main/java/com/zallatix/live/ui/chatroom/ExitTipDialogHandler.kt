/*
 * Wraps the room activity it is built with and declares no behavior.
 */
package com.zallatix.live.ui.chatroom

class ExitTipDialogHandler(val activity: AudioRoomActivity)
