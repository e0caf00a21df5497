/*
 * Function object that turns a source code into a seat-lock socket call. Sources 0 and 1 send
 * unLockMic, while 2 and every other value send lockMic; roomId, locked, index and cb are passed
 * through unchanged in each case.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.net.socket.AppWebsocketClient

private class LockMicSeatAction(private val source: Int) : (String, Boolean, Int, AppWebsocketClient.SocketSendCallback) -> Unit {
    override fun invoke(roomId: String, locked: Boolean, index: Int, cb: AppWebsocketClient.SocketSendCallback) {
        when(source){
            0->{ AppWebsocketClient.unLockMic(roomId, locked, index, cb)}
            1->{ AppWebsocketClient.unLockMic(roomId, locked, index, cb)}
            2->{ AppWebsocketClient.lockMic(roomId, locked, index, cb)}
            else->{AppWebsocketClient.lockMic(roomId, locked, index, cb)}
        }
    }
}
