/*
 * Wraps a captured list of MusicTable rows in a one-argument function whose classId picks the
 * behavior: 0 refreshes the room player list on the UI thread and then posts EBUpdateMusicList,
 * and any other value returns whether the input row's id is in the list.
 */
package com.zallatix.live.net.socket

import com.blankj.utilcode.util.ThreadUtils
import com.zallatix.live.common.events.EBUpdateMusicList
import com.zallatix.live.ui.chatroom.music.RoomMusicManager
import org.greenrobot.eventbus.EventBus
import com.zallatix.live.db.MusicTable
import com.zallatix.live.ui.listener.ChatRoomEventListener

class AppWebsocketMsgMnLambda0(private val list: ArrayList<MusicTable>, private val classId: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (classId) {
            0 -> {
                val chatRoomEventListener = input as ChatRoomEventListener
                ThreadUtils.runOnUiThread {
                    RoomMusicManager.refreshPlayerList(list)
                    EventBus.getDefault().post(EBUpdateMusicList())
                }
                Unit
            }
            else -> {
                val table = input as MusicTable
                // The id list is rebuilt on every call, so one check scans the whole list.
                list.map { music ->
                    music.id
                }.contains(table.id)
            }
        }
    }
}
